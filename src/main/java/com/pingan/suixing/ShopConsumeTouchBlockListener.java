package com.pingan.suixing;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch event. It never calls the activity, so the view it is set on passes nothing
 * through.
 */
final class ShopConsumeTouchBlockListener implements View.OnTouchListener {

	final ShopConsumeDetailActivity activity;

	ShopConsumeTouchBlockListener(ShopConsumeDetailActivity shopconsumedetailactivity) {
		activity = shopconsumedetailactivity;
	}

	// Consumes every touch so it does not reach the views below
	public final boolean onTouch(View view, MotionEvent motionevent) {
		return true;
	}
}
