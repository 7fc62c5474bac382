/*
 * Prepares a Weibo message that mentions one or more users. initViews reads uid, screenName and
 * content from the launching intent. When MyApplication.accessToken.a() returns true, it starts a
 * user info request for uid with UserInfoCallback. It then writes the names as @-mentions above
 * the message text. Failures come back as runnables posted on uiHandler, and initListeners binds
 * the back and send buttons.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.common.MyApplication;
import com.pingan.suixing.share.WeiboUserInfo;
import com.weibo.sdk.android.a.c;
import com.weibo.sdk.android.a.d;

/**
 * 微博发送@消息
 *
 */
public class WeiboSendMsgActivity extends BaseActivity {

	/**
	 * Stays 0 when the intent carries no uid extra.
	 */
	private long targetUid = 0l;
	private String screenNames = null;
	private String content = null;
	private d sender = null;
	WeiboUserInfo userInfo = null;
	ImageView avatarView = null;
	c statusListener = null;
	Handler uiHandler = null;

	/**
	 * Runs the update on uiHandler's thread. It is dropped while uiHandler is still null, that is,
	 * before initViews.
	 */
	static void onUserInfoFailed(WeiboSendMsgActivity activity) {
		if (null != activity.uiHandler) {
			activity.uiHandler.post(new SendMsgFailedRunnable(activity));
		}
	}

	/**
	 * Like onUserInfoFailed, but posts SendFailedRunnable.
	 */
	static void showSendError(WeiboSendMsgActivity activity) {
		if (null != activity.uiHandler) {
			activity.uiHandler.post(new SendFailedRunnable(activity));
		}
	}

	@Override
	protected final void initViews() {
		// Created before any request starts, so the failure helpers have a handler to post to.
		uiHandler = new Handler();
		Intent intent = getIntent();
		if (intent != null) {
			targetUid = intent.getLongExtra("uid", 0);
			screenNames = intent.getStringExtra("screenName");
			content = intent.getStringExtra("content");
			// 获得用户资料
			if (MyApplication.accessToken.a()) {
				// Loading is shown only when a request is actually sent.
				showLoading();
				sender = new d(MyApplication.accessToken);
				UserInfoCallback listener = new UserInfoCallback(WeiboSendMsgActivity.this);
				sender.a(targetUid, listener);
			}
			String[] nameArray = screenNames.split(",");
			if (nameArray != null && nameArray.length != 0) {
				StringBuffer contentBuffer = new StringBuffer();
				// Each name gets an @ before it and a space after it, so "a,b" becomes "@a @b ".
				for(int i = 0; i < nameArray.length; i++) {
					contentBuffer.append("@").append(nameArray[i]).append(" ");
				}
				((TextView)findViewById(R.id.send_to_name)).setText(contentBuffer);
				((TextView)findViewById(R.id.send_msg_edit)).setText(content);
			}
		}
	}

	@Override
	protected final void initData() {
		// 标题栏
		((TextView) findViewById(R.id.title_txt)).setText("新浪微博");
		findViewById(R.id.title_bar_tail).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title_bar_tail_txt)).setText("发送");
		// 头像
		avatarView = (ImageView) findViewById(R.id.avatar_img);
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.title_bar_left).setOnClickListener(new SendMsgFinishClickListener(WeiboSendMsgActivity.this));
		findViewById(R.id.title_bar_tail).setOnClickListener(new SendClickListener(WeiboSendMsgActivity.this));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.send_msg_with_atsb;
	}
	
}
