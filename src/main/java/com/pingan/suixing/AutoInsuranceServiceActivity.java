/*
 * Acts as the car-owner service menu, sending each tapped row to its own screen. The quote and
 * quick-report rows first check whether a dedicated package is installed and launch it through its
 * launch intent; otherwise they open the matching in-app activity. The policy, licence-plate and
 * compensation rows always open fixed in-app activities, and back finishes the menu.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;

import java.util.List;

/**
 * 车主服务
 * 
 */
public class AutoInsuranceServiceActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected final void initViews() {

	}

	@Override
	protected final void initData() {
		((TextView)findViewById(R.id.tv_header)).setText("车主服务");
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.ll_insurance_price).setOnClickListener(this);
		findViewById(R.id.ll_accelerate_report).setOnClickListener(this);
		findViewById(R.id.ll_policy_query).setOnClickListener(this);
		findViewById(R.id.ll_license_plate).setOnClickListener(this);
		findViewById(R.id.ll_compensation_intro).setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_auto_insurance_service;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.back:
			finish();
			break;

		case R.id.ll_insurance_price: // 车险报价
			// The installed app takes priority; AutoInsurancePriceActivity is only the fallback
			// when the package is absent.
			if (isPackageInstalled("com.pingan.carinsure")) {
				Intent intent = getPackageManager().getLaunchIntentForPackage(
						"com.pingan.carinsure");
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, AutoInsurancePriceActivity.class);
				startActivity(intent);
			}
			
			break;

		case R.id.ll_accelerate_report: // 快速及时报案
			// The same check as the quote row, with OnekeyReportActivity as the fallback.
			if (isPackageInstalled("com.pingan.carselfservice")) {
				Intent intent = getPackageManager().getLaunchIntentForPackage(
						"com.pingan.carselfservice");
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, OnekeyReportActivity.class);
				startActivity(intent);
			}
			
			break;

		case R.id.ll_policy_query: // 保单查询
			startActivity(new Intent(this, PolicyQueryActivity.class));
			break;

		case R.id.ll_license_plate: // 修改车牌号
			startActivity(new Intent(this, LicensePlateModifyActivity.class));
			break;

		case R.id.ll_compensation_intro: // 赔付标准简介
			startActivity(new Intent(this, CompensationIntroductionActivity.class));
			break;
		}
	}
	
	/**
	 * Scans the full list of installed packages and returns true on the first exact,
	 * case-sensitive name match; it returns false when the list is empty or nothing matches.
	 */
	private boolean isPackageInstalled(String packagename) {
		PackageManager pm = getPackageManager();
		// Flag 0 asks only for basic package data, which is enough to compare names.
		List<PackageInfo> infos = pm.getInstalledPackages(0);
		for (PackageInfo info : infos) {
			String pkg = info.packageName;
			if (pkg.equals(packagename)) {
				return true;
			}
		}
		return false;
	}
}
