/*
 * Sends a tap on the store detail screen's back control to the activity's onBackPressed, the
 * handler the system back key also uses.
 */
package com.pingan.suixing;

import android.view.View;

final class ShopConsumeBackListener implements View.OnClickListener {

	final ShopConsumeDetailActivity activity;

	ShopConsumeBackListener(ShopConsumeDetailActivity shopconsumedetailactivity) {
		activity = shopconsumedetailactivity;
	}

	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
