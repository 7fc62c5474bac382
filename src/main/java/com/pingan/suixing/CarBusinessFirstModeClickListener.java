/*
 * Toggles the first share option, which uses the first button and weiboSelected. Clicking it while
 * it is selected clears it and sets selectedTab to 0. Otherwise it is selected alone, the other
 * two buttons and flags are reset, and selectedTab becomes 1.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * @Title 第一种分享方式选择
 */
final class CarBusinessFirstModeClickListener implements View.OnClickListener {

	final CarBusinessDetailActivity activity;
	CarBusinessFirstModeClickListener(CarBusinessDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.weiboSelected) {
			CarBusinessDetailActivity.setFirstButtonNormal(activity);
			activity.weiboSelected = false;
			// With selectedTab at 0, the share click only asks the user to choose a mode.
			activity.selectedTab = 0;
		} else {
			CarBusinessDetailActivity.setFirstButtonSelected(activity);
			CarBusinessDetailActivity.setSecondButtonNormal(activity);
			CarBusinessDetailActivity.setThirdButtonNormal(activity);
			activity.weiboSelected = true;
			activity.momentsSelected = false;
			activity.friendsSelected = false;
			activity.selectedTab = 1;
		}
	}

}
