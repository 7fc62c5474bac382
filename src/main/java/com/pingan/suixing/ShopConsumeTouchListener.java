/*
 * Lets a touch on its view dismiss the store screen's overlay: ACTION_DOWN (action 0) calls
 * hideOverlay, and every event returns true so nothing passes through.
 */
package com.pingan.suixing;

import android.view.MotionEvent;
import android.view.View;

final class ShopConsumeTouchListener implements View.OnTouchListener {

	final ShopConsumeDetailActivity activity;

	ShopConsumeTouchListener(ShopConsumeDetailActivity shopconsumedetailactivity) {
		activity = shopconsumedetailactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == 0) {
			activity.hideOverlay();
		}
		return true;
	}
}
