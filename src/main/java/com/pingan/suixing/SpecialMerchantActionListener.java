package com.pingan.suixing;

import android.view.View;

final class SpecialMerchantActionListener implements View.OnClickListener {

	final SpecialMerchantDetailActivity activity;

	SpecialMerchantActionListener(SpecialMerchantDetailActivity specialmerchantdetailactivity) {
		activity = specialmerchantdetailactivity;
	}

	/**
	 * Forwards the tap to showOverlay on the activity and keeps no state of its own.
	 */
	public final void onClick(View view) {
		SpecialMerchantDetailActivity.showOverlay(activity);
	}
}
