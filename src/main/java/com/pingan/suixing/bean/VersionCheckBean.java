/*
 * Version check response with getters only; without setters or constructors, the fields are filled
 * only through deserialization.
 */
package com.pingan.suixing.bean;

import java.io.Serializable;

/**
 * 版本检查接口的返回
 */
public class VersionCheckBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible while the fields stay
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String statusCode;

	private Result result;

	public String getStatusCode() {
		return statusCode;
	}

	public Result getResult() {
		return result;
	}

	/**
	 * 新版本信息，updateType 为 1 时强制更新
	 */
	public static class Result implements Serializable {

		private static final long serialVersionUID = 1L;

		private String updateURL;

		/**
		 * Reads as 0 when the response omits it, since int fields default to 0.
		 */
		private int updateType;

		private String updateMessage;

		public String getUpdateURL() {
			return updateURL;
		}

		public int getUpdateType() {
			return updateType;
		}

		public String getUpdateMessage() {
			return updateMessage;
		}
	}
}
