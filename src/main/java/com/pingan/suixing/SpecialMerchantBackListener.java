/*
 * Sends a tap on the merchant detail screen's back control to the activity's onBackPressed, the
 * handler the system back key also uses.
 */
package com.pingan.suixing;

import android.view.View;

final class SpecialMerchantBackListener implements View.OnClickListener {

	final SpecialMerchantDetailActivity activity;

	SpecialMerchantBackListener(SpecialMerchantDetailActivity specialmerchantdetailactivity) {
		activity = specialmerchantdetailactivity;
	}

	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
