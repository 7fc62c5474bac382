/*
 * Holds the uid of the signed-in Weibo account, read through getUid.
 */
package com.pingan.suixing.share;

/**
 * 当前登录的微博账号
 */
public class WeiboAccount {

	private long uid;

	public long getUid() {
		return uid;
	}
}
