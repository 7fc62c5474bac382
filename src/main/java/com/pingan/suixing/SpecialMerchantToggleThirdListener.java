/*
 * Toggles the third share tab on the merchant detail screen, with flagTwo as its pressed state.
 */
package com.pingan.suixing;

import android.view.View;

final class SpecialMerchantToggleThirdListener implements View.OnClickListener {

	final SpecialMerchantDetailActivity activity;

	SpecialMerchantToggleThirdListener(SpecialMerchantDetailActivity specialmerchantdetailactivity) {
		activity = specialmerchantdetailactivity;
	}

	public final void onClick(View view) {
		// If it is already pressed, it is released and counter becomes 0. Otherwise this tab is
		// pressed, the others are reset, flagOne and flagThree are cleared so at most one flag is
		// set, and counter becomes 3, which the share listener sends with c_3 = 0 and without the
		// api.c() check.
		if (activity.flagTwo) {
			SpecialMerchantDetailActivity.setThirdTabNormal(activity);
			activity.flagTwo = false;
			activity.counter = 0;
			return;
		} else {
			SpecialMerchantDetailActivity.setThirdTabPressed(activity);
			SpecialMerchantDetailActivity.setSecondTabNormal(activity);
			SpecialMerchantDetailActivity.setFirstTabNormal(activity);
			activity.flagTwo = true;
			activity.flagOne = false;
			activity.flagThree = false;
			activity.counter = 3;
			return;
		}
	}
}
