/*
 * Holds the id of a posted Weibo status, read through getId.
 */
package com.pingan.suixing.share;

/**
 * 发布成功的微博
 */
public class WeiboUpdate {

	private long id;

	public long getId() {
		return id;
	}
}
