/*
 * Carries out the share the user picked on the store detail screen. It branches on the activity's
 * counter, which the three toggle listeners set. Counter 1 authorizes first if needed, and
 * ShopConsumeWeiboAuthListener then resumes the share itself. Counters 2 and 3 build a text
 * message from contentEdit and send it through MyApplication.api. Any other value asks the user to
 * choose.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.Toast;

import com.pingan.suixing.common.MyApplication;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

final class ShopConsumeShareListener implements View.OnClickListener {

	final ShopConsumeDetailActivity activity;

	ShopConsumeShareListener(ShopConsumeDetailActivity shopconsumedetailactivity) {
		activity = shopconsumedetailactivity;
	}

	public final void onClick(View view) {
		// counter selects the share target: 1 for Weibo, 2 and 3 for WeChat
		if (activity.counter == 1) {
			if (MyApplication.accessToken.a()) {
				ShopConsumeDetailActivity.openWeiboFriends(activity);
			} else {
				// When accessToken.a() returns false, authorize runs and openWeiboFriends is
				// called later from the auth listener instead of here.
				MyApplication.mWeibo.authorize(activity
						, new ShopConsumeWeiboAuthListener(activity)
                );
			}
		} else if (activity.counter == 2 || activity.counter == 3) {
			if (MyApplication.api.b()) {
				// Counter 3 skips the check; counter 2 goes on only when api.c() is at least
				// 0x21020001, and otherwise falls to the toast below.
				if (activity.counter != 2 || MyApplication.api.c() >= 0x21020001) {
					WXTextObject wxtextobject = new WXTextObject();
					// The trimmed text is used both as the message body and as its description, so
					// leading and trailing blanks are dropped from both.
					wxtextobject.text = activity.contentEdit.getText().toString().trim();
					WXMediaMessage wxmediamessage = new WXMediaMessage();
					wxmediamessage.mediaObject = wxtextobject;
					wxmediamessage.title = activity.getResources().getString(2131165184);
					wxmediamessage.description = activity.contentEdit.getText().toString().trim();
					com.tencent.mm.sdk.openapi.j request = new com.tencent.mm.sdk.openapi.j();
					// request.a is the current time in milliseconds as text, e.g. 1234 becomes
					// "1234", so two sends give different values unless they fall in the same
					// millisecond.
					request.a = (new StringBuilder()).append(System.currentTimeMillis()).toString();
					request.b = wxmediamessage;
					// Counter 2 gives c_3 = 1 and counter 3 gives c_3 = 0; no other counter value
					// reaches this point.
					if (activity.counter == 2) {
						request.c_3 = 1;
					} else if (activity.counter == 3) {
						request.c_3 = 0;
					}
					MyApplication.api.a(request);
				} else {
					Toast.makeText(activity, "\u7248\u672c\u4e0d\u652f\u6301", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(activity, "\u5bf9\u4e0d\u8d77\uff0c\u60a8\u6ca1\u6709\u5b89\u88c5\u6b64\u5e94\u7528", Toast.LENGTH_LONG).show();
			}
		} else {
			activity.loaderHelper.showConfirm("\u60a8\u6ca1\u6709\u9009\u62e9\u5206\u4eab\u65b9\u5f0f\uff0c\u8bf7\u9009\u62e9\uff01", activity, false);
		}
	}
}
