/*
 * Sends the trimmed text of contentEdit to the target picked by selectedTab. Tab 1 shares to
 * Weibo, first running authorization with CarBusinessWeiboAuthListener when
 * MyApplication.accessToken.a() returns false. Tabs 2 and 3 build a WeChat text message and hand
 * it to MyApplication.api. Any other value, including 0, shows a prompt to pick a mode.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.Toast;

import com.pingan.suixing.common.MyApplication;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.j;

/**
 * @Title 分享点击事件
 */
final class CarBusinessShareClickListener implements View.OnClickListener {

	final CarBusinessDetailActivity activity;
	CarBusinessShareClickListener(CarBusinessDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if (activity.selectedTab == 1) {
			if (MyApplication.accessToken.a()) {
				CarBusinessDetailActivity.shareToWeiboFriends(activity);
			} else {
				// After a successful authorization the listener saves the token and shares, so the
				// user does not need to tap again.
				MyApplication.mWeibo.authorize(activity, new CarBusinessWeiboAuthListener(activity));
			}
		} else if (activity.selectedTab == 2 || activity.selectedTab == 3) {
			if (MyApplication.api.b()) {
				// 朋友圈分享需要微信支持的版本
				if (activity.selectedTab == 2 && MyApplication.api.c() < 553779201) {
					Toast.makeText(activity, "版本不支持", Toast.LENGTH_LONG).show();
					return;
				}
				WXTextObject textObject = new WXTextObject();
				textObject.text = activity.contentEdit.getText().toString().trim();
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = textObject;
				msg.title = activity.getResources().getString(R.string.app_name);
				msg.description = activity.contentEdit.getText().toString().trim();
				j req = new j();
				req.a = String.valueOf(System.currentTimeMillis());
				req.b = msg;
				// Tab 2 sets c_3 to 1 and tab 3 sets it to 0; no other tab reaches this point.
				if (activity.selectedTab == 2) {
					req.c_3 = 1;
				} else if (activity.selectedTab == 3) {
					req.c_3 = 0;
				}
				MyApplication.api.a(req);
			} else {
				Toast.makeText(activity, "对不起，您没有安装此应用", Toast.LENGTH_LONG).show();
			}
		} else {
			activity.loaderHelper.showConfirm("您没有选择分享方式，请选择！", activity, false);
		}
	}

}
