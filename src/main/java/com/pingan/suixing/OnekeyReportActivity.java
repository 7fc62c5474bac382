/*
 * Shows a report screen with a title and two buttons. The back button finishes the screen, and the
 * report button sends an ACTION_VIEW intent for downloadUrl, so another app on the system handles
 * that address.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;

public class OnekeyReportActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Parsed into the intent's data URI when the report button is tapped.
	 */
	private String downloadUrl = "https://downloads.example/files/app.apk";
	@Override
	protected final void initViews() {
	}

	@Override
	protected final void initData() {
		TextView titleView = (TextView) findViewById(R.id.toolbar_title);
		titleView.setText("一键报案");
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.toolbar_back_button).setOnClickListener(this);
		findViewById(R.id.report_button).setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_onekey_report_layout;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.toolbar_back_button:
			finish();
			break;
		case R.id.report_button:
			Intent intent = new Intent();       
	        // This action string is the value of Intent.ACTION_VIEW.
	        intent.setAction("android.intent.action.VIEW");   
	        Uri content_url = Uri.parse(downloadUrl);   
	        intent.setData(content_url);   
	        startActivity(intent);
			break;
		}
	}
}
