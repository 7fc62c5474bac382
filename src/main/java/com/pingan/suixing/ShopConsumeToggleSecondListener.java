/*
 * Toggles the first share tab on the store detail screen, with flagOne as its pressed state.
 */
package com.pingan.suixing;

import android.view.View;

final class ShopConsumeToggleSecondListener implements View.OnClickListener {

	final ShopConsumeDetailActivity activity;

	ShopConsumeToggleSecondListener(ShopConsumeDetailActivity shopconsumedetailactivity) {
		activity = shopconsumedetailactivity;
	}

	public final void onClick(View view) {
		// If it is already pressed, it is released and counter becomes 0, so sharing asks for a
		// choice. Otherwise this tab is pressed, the second and third are reset, flagThree and
		// flagTwo are cleared, and counter becomes 1, the value the share listener sends to its
		// authorize path.
		if (activity.flagOne) {
			ShopConsumeDetailActivity.setFirstTabNormal(activity);
			activity.flagOne = false;
			activity.counter = 0;
			return;
		} else {
			ShopConsumeDetailActivity.setFirstTabPressed(activity);
			ShopConsumeDetailActivity.setSecondTabNormal(activity);
			ShopConsumeDetailActivity.setThirdTabNormal(activity);
			activity.flagOne = true;
			activity.flagThree = false;
			activity.flagTwo = false;
			activity.counter = 1;
			return;
		}
	}
}
