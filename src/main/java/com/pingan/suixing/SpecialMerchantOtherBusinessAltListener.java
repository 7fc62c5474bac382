/*
 * Opens OtherBusinessActivity for the current merchant with activityType 4 and type 2. It differs
 * from SpecialMerchantOtherBusinessListener only in that type value.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;

final class SpecialMerchantOtherBusinessAltListener implements View.OnClickListener {

	final SpecialMerchantDetailActivity activity;

	SpecialMerchantOtherBusinessAltListener(SpecialMerchantDetailActivity specialmerchantdetailactivity) {
		activity = specialmerchantdetailactivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity.getApplicationContext(), OtherBusinessActivity.class);
		// Unlike the store screen's version, no cityId extra is passed here.
		intent.putExtra("businessId", activity.detail.merchantId);
		intent.putExtra("activityType", 4);
		intent.putExtra("type", 2);
		activity.startActivity(intent);
	}
}
