/*
 * Toggles the second share option, which uses the third button and friendsSelected. A selected
 * option is cleared back to selectedTab 0. Otherwise it is selected alone, the other two buttons
 * and flags are reset, and selectedTab becomes 3, the WeChat path that sets c_3 to 0.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * @Title 第二种分享方式选择
 */
final class CarBusinessSecondModeClickListener implements View.OnClickListener {

	final CarBusinessDetailActivity activity;
	CarBusinessSecondModeClickListener(CarBusinessDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if (activity.friendsSelected) {
			CarBusinessDetailActivity.setThirdButtonNormal(activity);
			activity.friendsSelected = false;
			activity.selectedTab = 0;
		} else {
			CarBusinessDetailActivity.setThirdButtonSelected(activity);
			CarBusinessDetailActivity.setSecondButtonNormal(activity);
			CarBusinessDetailActivity.setFirstButtonNormal(activity);
			activity.friendsSelected = true;
			activity.weiboSelected = false;
			activity.momentsSelected = false;
			activity.selectedTab = 3;
		}
	}

}
