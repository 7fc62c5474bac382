/*
 * Shows a static claims and rescue help screen: initData sets the title, and the back button gets
 * a CompensationHelpCloseListener built with this activity.
 */
package com.pingan.suixing;

import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;

public class CompensationHelpActivity extends BaseActivity{

	@Override
	protected final void initViews() {
		
	}

	@Override
	protected final void initData() {
		((TextView)findViewById(R.id.title)).setText("了解理赔救援");
	}

	@Override
	protected final void initListeners() {
		
		findViewById(R.id.backbutton).setOnClickListener(new CompensationHelpCloseListener(this));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_compensationhelp;
	}

	

}
