/*
 * Locally stored policy records, each pairing an ID number with a policy number.
 */
package com.pingan.suixing.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 本地保存的保单记录
 */
public class PolicyRecordList {

	/**
	 * Gson reads and writes this list under the JSON key policy_records instead of the field name.
	 */
	@SerializedName("policy_records")
	public List<PolicyRecordBean> mPolicyBeans;

	/**
	 * 一条保单记录：证件号与保单号
	 */
	public static class PolicyRecordBean {

		private String idNo;

		private String policyNo;

		public PolicyRecordBean(String idNo, String policyNo) {
			this.idNo = idNo;
			this.policyNo = policyNo;
		}

		public String getId() {
			return idNo;
		}

		public String getPolicyId() {
			return policyNo;
		}
	}
}
