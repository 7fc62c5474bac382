/*
 * Toggles the first share tab on the merchant detail screen, with flagOne as its pressed state.
 */
package com.pingan.suixing;

import android.view.View;

final class SpecialMerchantToggleFirstListener implements View.OnClickListener {

	final SpecialMerchantDetailActivity activity;

	SpecialMerchantToggleFirstListener(SpecialMerchantDetailActivity specialmerchantdetailactivity) {
		activity = specialmerchantdetailactivity;
	}

	public final void onClick(View view) {
		// If it is already pressed, it is released and counter becomes 0, so sharing asks for a
		// choice. Otherwise this tab is pressed, the second and third are reset, flagThree and
		// flagTwo are cleared so at most one flag is set, and counter becomes 1.
		if (activity.flagOne) {
			SpecialMerchantDetailActivity.setFirstTabNormal(activity);
			activity.flagOne = false;
			activity.counter = 0;
			return;
		} else {
			SpecialMerchantDetailActivity.setFirstTabPressed(activity);
			SpecialMerchantDetailActivity.setSecondTabNormal(activity);
			SpecialMerchantDetailActivity.setThirdTabNormal(activity);
			activity.flagOne = true;
			activity.flagThree = false;
			activity.flagTwo = false;
			activity.counter = 1;
			return;
		}
	}
}
