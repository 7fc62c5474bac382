/*
 * Toggles the second share tab on the merchant detail screen, with flagThree as its pressed state.
 */
package com.pingan.suixing;

import android.view.View;

final class SpecialMerchantToggleSecondListener implements View.OnClickListener {

	final SpecialMerchantDetailActivity activity;

	SpecialMerchantToggleSecondListener(SpecialMerchantDetailActivity specialmerchantdetailactivity) {
		activity = specialmerchantdetailactivity;
	}

	public final void onClick(View view) {
		// If it is already pressed, it is released and counter becomes 0. Otherwise this tab is
		// pressed, the first and third are reset, flagOne and flagTwo are cleared so at most one
		// flag is set, and counter becomes 2, which the share listener sends with c_3 = 1.
		if (activity.flagThree) {
			SpecialMerchantDetailActivity.setSecondTabNormal(activity);
			activity.flagThree = false;
			activity.counter = 0;
			return;
		} else {
			SpecialMerchantDetailActivity.setSecondTabPressed(activity);
			SpecialMerchantDetailActivity.setFirstTabNormal(activity);
			SpecialMerchantDetailActivity.setThirdTabNormal(activity);
			activity.flagThree = true;
			activity.flagOne = false;
			activity.flagTwo = false;
			activity.counter = 2;
			return;
		}
	}
}
