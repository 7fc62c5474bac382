/*
 * Shows a car-insurance quote screen whose download button opens a fixed APK address through an
 * ACTION_VIEW intent; the back button finishes the screen.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;

/**
 * 车险报价
 *
 */
public class AutoInsurancePriceActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Opened as-is by the download button; nothing in this class changes it.
	 */
	private String apkUrl = "https://download.insurer.example/apps/car_insurance_android.apk";
	
	@Override
	protected final void initViews() {
		
	}

	@Override
	protected final void initData() {
		((TextView)findViewById(R.id.tv_header)).setText("车险报价");
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.ll_download).setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_auto_insurance_price;
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.back:
			finish();
			break;
		case R.id.ll_download:
			// No target component is set, so the system picks any activity that can view this
			// https address; if none exists, startActivity throws ActivityNotFoundException.
			Intent intent = new Intent();        
			intent.setAction("android.intent.action.VIEW");    
			Uri content_url = Uri.parse(apkUrl);   
			intent.setData(content_url);  
			startActivity(intent);
			break;
		}
	}
}
