/*
 * Holds the overall status plus a separate status for each record, keyed by serverId, for a batch
 * delete.
 */
package com.pingan.suixing.bean;

import java.util.List;

/**
 * 油耗记录批量删除的返回
 */
public class BatchDeleteList {

	public String statusCode;

	public List<BatchDeleteBean> deleteBeans;

	public static class BatchDeleteBean {
		public String statusCode;
		public long serverId;
	}
}
