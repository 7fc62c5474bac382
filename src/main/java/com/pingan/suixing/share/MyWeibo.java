/*
 * Starts Weibo authorization: the authorize url is built from the app key and the encoded redirect
 * url, then shown in a MyWeiboDialog that reports to the given listener.
 */
package com.pingan.suixing.share;

import android.app.Activity;
import android.net.Uri;

import com.weibo.sdk.android.c;

/**
 * 微博授权入口：打开授权页，回调地址带回令牌
 */
public class MyWeibo {

	public static String redirecturl = "http://127.0.0.1/weibo/callback";

	static final String APP_KEY = "YOUR_WEIBO_APP_KEY";

	static final String AUTHORIZE_URL = "https://api.weibo.com/oauth2/authorize";

	public void authorize(Activity activity, c listener) {
		// response_type=token asks for the token itself in the redirect; the redirect url is
		// encoded because it sits inside a query parameter.
		String url = AUTHORIZE_URL + "?client_id=" + APP_KEY + "&response_type=token&display=mobile&redirect_uri="
				+ Uri.encode(redirecturl);
		new MyWeiboDialog(activity, url, listener).show();
	}
}
