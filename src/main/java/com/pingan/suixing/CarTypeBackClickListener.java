/*
 * Sends a click on the attached view to the list activity's onBackPressed, the same path the
 * system back key takes.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * @Title 返回
 */
final class CarTypeBackClickListener implements View.OnClickListener {

	final CarTypeListActivity activity;
	CarTypeBackClickListener(CarTypeListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}

}
