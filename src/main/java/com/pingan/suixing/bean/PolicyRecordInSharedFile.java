/*
 * Shape of a policy record in a shared file: policy id, source, car mark and the holder's
 * certificates, each stored as a number and type pair.
 */
package com.pingan.suixing.bean;

import java.util.List;

/**
 * 共享文件中的保单记录
 */
public class PolicyRecordInSharedFile {

	public List<CertificateList> certificate_list;

	public String policy_id;

	public String source;

	public String car_mark;

	/**
	 * 证件，类型 "1" 为身份证
	 */
	public static class CertificateList {

		public String certificate_no;

		public String certificate_type;

		public CertificateList(String certificate_no, String certificate_type) {
			this.certificate_no = certificate_no;
			this.certificate_type = certificate_type;
		}
	}
}
