/*
 * Opens NearbyBusinessMapActivity for the merchant on screen, passing its name, latitude and
 * longitude from activity.detail as extras.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;

final class SpecialMerchantMapListener implements View.OnClickListener {

	final SpecialMerchantDetailActivity activity;

	SpecialMerchantMapListener(SpecialMerchantDetailActivity specialmerchantdetailactivity) {
		activity = specialmerchantdetailactivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity.getApplicationContext(), NearbyBusinessMapActivity.class);
		// All three values are read from detail at tap time, so detail must already be set when
		// the user taps.
		intent.putExtra("businessName", activity.detail.merchantName);
		intent.putExtra("businessLatitude", activity.detail.latitude);
		intent.putExtra("businessLongitude", activity.detail.longitude);
		activity.startActivity(intent);
	}
}
