/*
 * Takes the result of the authorization that ShopConsumeShareListener starts. a(Bundle) builds a
 * new shared MyApplication.accessToken from the bundle's access_token and expires_in strings. When
 * accessToken.a() accepts it, the token is saved through AccessTokenKeeper and openWeiboFriends
 * continues the share; otherwise a confirm dialog shows string 2131165197. The a(d) and a(e)
 * callbacks hide the loading indicator and show that same dialog, and a() does nothing.
 */
package com.pingan.suixing;

import android.os.Bundle;

import com.pingan.suixing.common.MyApplication;
import com.pingan.suixing.share.AccessTokenKeeper;
import com.weibo.sdk.android.c;
import com.weibo.sdk.android.d;

final class ShopConsumeWeiboAuthListener implements c {

	final ShopConsumeDetailActivity activity;

	ShopConsumeWeiboAuthListener(ShopConsumeDetailActivity shopconsumedetailactivity) {
		activity = shopconsumedetailactivity;
	}

	public final void a() {
	}

	public final void a(Bundle bundle) {
		String token = bundle.getString("access_token");
		String expiresIn = bundle.getString("expires_in");
		// The new token replaces the static one, so any later share on either detail screen sees
		// it.
		MyApplication.accessToken = new com.weibo.sdk.android.a_2(token, expiresIn);
		if (MyApplication.accessToken.a()) {
			try {
				Class.forName("com.weibo.sdk.android.a.e");
			} catch (ClassNotFoundException classnotfoundexception) {
				classnotfoundexception.printStackTrace();
				activity.loaderHelper.showConfirm(activity.getString(2131165197), activity, false);
			}
			// Stores the token and then continues the share through openWeiboFriends, in that order.
			AccessTokenKeeper.keepAccessToken(activity, MyApplication.accessToken);
			ShopConsumeDetailActivity.openWeiboFriends(activity);
		} else {
			activity.loaderHelper.showConfirm(activity.getString(2131165197), activity, false);
		}
	}

	public final void a(d error) {
		activity.hideLoading();
		activity.loaderHelper.showConfirm(activity.getString(2131165197), activity, false);
	}

	public final void a(com.weibo.sdk.android.e error) {
		activity.hideLoading();
		activity.loaderHelper.showConfirm(activity.getString(2131165197), activity, false);
	}
}
