/*
 * Toggles the third share option, which uses the second button and momentsSelected. A selected
 * option is cleared back to selectedTab 0. Otherwise it is selected alone, the other buttons and
 * flags are reset, and selectedTab becomes 2, the WeChat path that checks api.c() before sending.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * @Title 第三种分享方式选择
 */
final class CarBusinessThirdModeClickListener implements View.OnClickListener {

	final CarBusinessDetailActivity activity;
	CarBusinessThirdModeClickListener(CarBusinessDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if (activity.momentsSelected) {
			CarBusinessDetailActivity.setSecondButtonNormal(activity);
			activity.momentsSelected = false;
			activity.selectedTab = 0;
		} else {
			CarBusinessDetailActivity.setSecondButtonSelected(activity);
			CarBusinessDetailActivity.setFirstButtonNormal(activity);
			CarBusinessDetailActivity.setThirdButtonNormal(activity);
			activity.momentsSelected = true;
			activity.weiboSelected = false;
			activity.friendsSelected = false;
			activity.selectedTab = 2;
		}
	}

}
