/*
 * One page of Weibo friends: the user list, total_number and next_cursor, each read through its
 * own getter.
 */
package com.pingan.suixing.share;

import java.util.List;

/**
 * 一页微博好友
 */
public class WeiboFriends {

	private List<WeiboUserInfo> users;

	private int total_number;

	private long next_cursor;

	public List<WeiboUserInfo> getUsers() {
		return users;
	}

	public int getTotal_number() {
		return total_number;
	}

	public long getNext_cursor() {
		return next_cursor;
	}
}
