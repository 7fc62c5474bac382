package com.pingan.suixing;

import android.view.View;

final class SpecialMerchantToggleFirstListener implements View.OnClickListener {

	final SpecialMerchantDetailActivity activity;

	SpecialMerchantToggleFirstListener(SpecialMerchantDetailActivity specialmerchantdetailactivity) {
		activity = specialmerchantdetailactivity;
	}

	public final void onClick(View view) {
		// Tapping while flagOne is set deselects it and resets counter to 0. Otherwise it selects
		// it, clears the other flags and sets counter to 1.
		if (activity.flagOne) {
			SpecialMerchantDetailActivity.access$1700(activity);
			activity.flagOne = false;
			activity.counter = 0;
			return;
		} else {
			SpecialMerchantDetailActivity.access$1800(activity);
			SpecialMerchantDetailActivity.access$1900(activity);
			SpecialMerchantDetailActivity.access$2000(activity);
			activity.flagOne = true;
			activity.flagThree = false;
			activity.flagTwo = false;
			activity.counter = 1;
			return;
		}
	}
}
