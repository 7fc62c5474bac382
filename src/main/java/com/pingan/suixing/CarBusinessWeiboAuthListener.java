/*
 * Receives the outcome of the Weibo authorization started from the detail screen. The bundle
 * callback builds a new token from access_token and expires_in and stores it in MyApplication. If
 * a() on that token returns true, the token is kept through AccessTokenKeeper and the share goes
 * ahead. A false a() and both typed error callbacks call postUiTask; the no-argument callback does
 * nothing.
 */
package com.pingan.suixing;

import android.os.Bundle;

import com.pingan.suixing.common.MyApplication;
import com.pingan.suixing.share.AccessTokenKeeper;
import com.weibo.sdk.android.c;
import com.weibo.sdk.android.d;

/**
 * @Title 微博登录监听
 */
final class CarBusinessWeiboAuthListener implements c {

	final CarBusinessDetailActivity activity;
	CarBusinessWeiboAuthListener(CarBusinessDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void a() {
		
	}

	@Override
	public final void a(Bundle values) {
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		MyApplication.accessToken = new com.weibo.sdk.android.a_2(token, expires_in);
		if (MyApplication.accessToken.a()) {
			try {
				// If this lookup fails, postUiTask runs, but the token is still kept and the share
				// is still attempted.
				Class.forName("com.weibo.sdk.android.a.e");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				CarBusinessDetailActivity.postUiTask(activity);
			}
			AccessTokenKeeper.keepAccessToken(activity, MyApplication.accessToken);
			CarBusinessDetailActivity.shareToWeiboFriends(activity);
		} else {
			CarBusinessDetailActivity.postUiTask(activity);
		}
	}

	@Override
	public final void a(d e) {
		CarBusinessDetailActivity.postUiTask(activity);
	}

	@Override
	public final void a(com.weibo.sdk.android.e e) {
		CarBusinessDetailActivity.postUiTask(activity);
	}

}
