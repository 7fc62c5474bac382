/*
 * Hides the detail activity's panel on each ACTION_DOWN and returns true for every event, so the
 * view consumes all the touches it receives.
 */
package com.pingan.suixing;

import android.view.MotionEvent;
import android.view.View;

/**
 * @Title 触屏
 */
final class CarBusinessTouchListener implements View.OnTouchListener {

	final CarBusinessDetailActivity activity;
	CarBusinessTouchListener(CarBusinessDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.hidePanel();
		}
		return true;
	}

}
