/*
 * Opens OtherBusinessActivity for the current store, passing the store id, the activity's cityId
 * and two fixed ints as extras.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;

final class ShopConsumeOtherBusinessListener implements View.OnClickListener {

	final ShopConsumeDetailActivity activity;

	ShopConsumeOtherBusinessListener(ShopConsumeDetailActivity shopconsumedetailactivity) {
		activity = shopconsumedetailactivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity.getApplicationContext(), OtherBusinessActivity.class);
		intent.putExtra("businessId", activity.shopDetail.storeId);
		intent.putExtra("cityId", activity.cityId);
		// activityType 3 and type 1 are fixed for this screen, while the merchant screen passes
		// activityType 4 with type 1 or 2.
		intent.putExtra("activityType", 3);
		intent.putExtra("type", 1);
		activity.startActivity(intent);
	}
}
