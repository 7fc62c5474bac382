/*
 * Shows the activity_accident_compensation layout under a fixed title, loads no data, and hands
 * the back button to an AccidentCompensationCloseListener built with this activity.
 */
package com.pingan.suixing;

import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;

public class AccidentCompensationActivity extends BaseActivity {

	@Override
	protected final void initData() {
	}

	@Override
	protected final void initViews() {
		((TextView) findViewById(R.id.common_tv_title)).setText("人伤案件所需单证");
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.common_ibtn_back).setOnClickListener(
				new AccidentCompensationCloseListener(this));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_accident_compensation;
	}
}
