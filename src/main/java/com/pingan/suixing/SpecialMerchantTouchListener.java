/*
 * Lets a touch on its view dismiss the merchant screen's overlay: ACTION_DOWN (action 0) calls
 * hideOverlay, and every event returns true so nothing passes through.
 */
package com.pingan.suixing;

import android.view.MotionEvent;
import android.view.View;

final class SpecialMerchantTouchListener implements View.OnTouchListener {

	final SpecialMerchantDetailActivity activity;

	SpecialMerchantTouchListener(SpecialMerchantDetailActivity specialmerchantdetailactivity) {
		activity = specialmerchantdetailactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == 0) {
			activity.hideOverlay();
		}
		return true;
	}
}
