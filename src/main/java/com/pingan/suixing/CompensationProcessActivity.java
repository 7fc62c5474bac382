/*
 * Shows the claims process screen. Back finishes it, and the two "next" buttons open
 * AccidentCompensationActivity or GeneralCaseCompensationActivity as plain screens stacked on this
 * one. Only the title text is set; no data is loaded.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;

public class CompensationProcessActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected final void initViews() {
		
	}

	@Override
	protected final void initData() {
		((TextView)findViewById(R.id.title)).setText("理赔流程");
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.backbutton).setOnClickListener(this);
		findViewById(R.id.generalcasenext).setOnClickListener(this);
		findViewById(R.id.accidentnext).setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_compensationprocess;
	}

	/**
	 * A click from any other view fails all three checks and does nothing.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.backbutton) {
			this.finish();
		} else if (v.getId() == R.id.accidentnext) {
			this.startActivity(new Intent(
					CompensationProcessActivity.this, AccidentCompensationActivity.class));
		} else if (v.getId() == R.id.generalcasenext) {
			this.startActivity(new Intent(
					CompensationProcessActivity.this, GeneralCaseCompensationActivity.class));
		}
	}

	
}
