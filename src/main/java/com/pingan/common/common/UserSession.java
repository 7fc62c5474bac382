/*
 * Gives the whole process access to the logged-in user's mobile, loginId and memberId. It reads
 * them from a private SharedPreferences file through one lazily created instance.
 */
package com.pingan.common.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前登录用户，保存在 "user_session" 配置中
 */
public final class UserSession {

	private static UserSession instance;

	private final SharedPreferences prefs;

	private UserSession(Context context) {
		// Holding the application context lets the singleton outlive any Activity passed in; mode
		// 0 is Context.MODE_PRIVATE.
		prefs = context.getApplicationContext().getSharedPreferences("user_session", 0);
	}

	/**
	 * synchronized so that concurrent first calls create only one instance; after that, the
	 * context argument is ignored.
	 */
	public static synchronized UserSession getInstance(Context context) {
		if (instance == null) {
			instance = new UserSession(context);
		}
		return instance;
	}

	public User getUser() {
		// Reads the preferences on every call, so the result reflects the latest saved values; a
		// missing key becomes an empty string.
		return new User(prefs.getString("mobile", ""), prefs.getString("loginId", ""),
				prefs.getString("memberId", ""));
	}

	public static final class User {
		private final String mobile;
		private final String loginId;
		private final String memberId;

		User(String mobile, String loginId, String memberId) {
			this.mobile = mobile;
			this.loginId = loginId;
			this.memberId = memberId;
		}

		public String getMobile() {
			return mobile;
		}

		public String getLoginId() {
			return loginId;
		}

		public String getMemberId() {
			return memberId;
		}
	}
}
