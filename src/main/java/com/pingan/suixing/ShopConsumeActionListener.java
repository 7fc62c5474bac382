package com.pingan.suixing;

import android.view.View;

final class ShopConsumeActionListener implements View.OnClickListener {

	final ShopConsumeDetailActivity activity;

	ShopConsumeActionListener(ShopConsumeDetailActivity shopconsumedetailactivity) {
		activity = shopconsumedetailactivity;
	}

	/**
	 * Forwards the tap to showOverlay and keeps no state of its own.
	 */
	public final void onClick(View view) {
		ShopConsumeDetailActivity.showOverlay(activity);
	}
}
