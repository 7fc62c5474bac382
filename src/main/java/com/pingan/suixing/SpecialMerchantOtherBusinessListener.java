/*
 * Opens OtherBusinessActivity for the current merchant with activityType 4 and type 1, passing the
 * merchant id from activity.detail as businessId.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;

final class SpecialMerchantOtherBusinessListener implements View.OnClickListener {

	final SpecialMerchantDetailActivity activity;

	SpecialMerchantOtherBusinessListener(SpecialMerchantDetailActivity specialmerchantdetailactivity) {
		activity = specialmerchantdetailactivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity.getApplicationContext(), OtherBusinessActivity.class);
		intent.putExtra("businessId", activity.detail.merchantId);
		intent.putExtra("activityType", 4);
		intent.putExtra("type", 1);
		activity.startActivity(intent);
	}
}
