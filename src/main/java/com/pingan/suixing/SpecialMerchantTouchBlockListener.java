package com.pingan.suixing;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch event, including moves and ups. It never calls the activity, so touches on
 * its view reach nothing below.
 */
final class SpecialMerchantTouchBlockListener implements View.OnTouchListener {

	final SpecialMerchantDetailActivity activity;

	SpecialMerchantTouchBlockListener(SpecialMerchantDetailActivity specialmerchantdetailactivity) {
		activity = specialmerchantdetailactivity;
	}

	// Consumes every touch so it does not reach the views below
	public final boolean onTouch(View view, MotionEvent motionevent) {
		return true;
	}
}
