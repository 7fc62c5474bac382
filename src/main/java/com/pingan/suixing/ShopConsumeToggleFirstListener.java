/*
 * Toggles the second share tab on the store detail screen, with flagThree as its pressed state.
 */
package com.pingan.suixing;

import android.view.View;

final class ShopConsumeToggleFirstListener implements View.OnClickListener {

	final ShopConsumeDetailActivity activity;

	ShopConsumeToggleFirstListener(ShopConsumeDetailActivity shopconsumedetailactivity) {
		activity = shopconsumedetailactivity;
	}

	public final void onClick(View view) {
		// If it is already pressed, it is released and counter becomes 0, which makes the share
		// listener ask for a choice. Otherwise this tab is pressed, the other two are reset and
		// their flags cleared so at most one flag is set, and counter becomes 2.
		if (activity.flagThree) {
			ShopConsumeDetailActivity.setSecondTabNormal(activity);
			activity.flagThree = false;
			activity.counter = 0;
			return;
		} else {
			ShopConsumeDetailActivity.setSecondTabPressed(activity);
			ShopConsumeDetailActivity.setFirstTabNormal(activity);
			ShopConsumeDetailActivity.setThirdTabNormal(activity);
			activity.flagThree = true;
			activity.flagOne = false;
			activity.flagTwo = false;
			activity.counter = 2;
			return;
		}
	}
}
