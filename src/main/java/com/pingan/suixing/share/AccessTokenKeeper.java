/*
 * Saves the token string of the given a_2 into the private weibo_token preferences, writing it
 * synchronously with commit.
 */
package com.pingan.suixing.share;

import android.content.Context;

import com.weibo.sdk.android.a_2;

/**
 * 保存微博授权令牌
 */
public final class AccessTokenKeeper {

	public static void keepAccessToken(Context context, a_2 token) {
		context.getSharedPreferences("weibo_token", Context.MODE_PRIVATE).edit()
				.putString("token", token.getToken()).commit();
	}
}
