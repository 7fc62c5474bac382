/*
 * Response to a policy detail query. The policy data sits at mPolicyDetailBean.body.policyInfo, so
 * readers pass through three nested objects, and each must be null-checked.
 */
package com.pingan.suixing.bean;

import java.util.List;

/**
 * 保单详情接口的返回
 */
public class PolicyDetailList {

	public String statusCode;

	public String message;

	public PolicyDetailBean mPolicyDetailBean;

	public static class PolicyDetailBean {
		public Body body;
	}

	public static class Body {
		public PolicyInfo policyInfo;
	}

	public static class PolicyInfo {
		public String policyNo;
		public String planName;
		public String policyState;
		public String insuranceBeginTime;
		public String insuranceEndTime;
		public List<PlanInfo> planInfo;
		public VehicleInfo vehicleInfo;
	}

	public static class VehicleInfo {
		public String licenceNo;
	}

	/**
	 * 保障项目与保额
	 */
	public static class PlanInfo {
		/**
		 * The duty name and amount are kept as received, as strings.
		 */
		public String dutyName;
		public String amount;
	}
}
