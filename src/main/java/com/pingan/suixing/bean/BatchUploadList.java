/*
 * Each upload entry pairs the client's clientId with the serverId assigned to it, plus a status of
 * its own.
 */
package com.pingan.suixing.bean;

import java.util.List;

/**
 * 油耗记录批量上传的返回：每条记录的服务端编号
 */
public class BatchUploadList {

	public String statusCode;

	public List<BatchUploadBean> uploadList;

	public static class BatchUploadBean {
		public String statusCode;
		public long serverId;
		public long clientId;
	}
}
