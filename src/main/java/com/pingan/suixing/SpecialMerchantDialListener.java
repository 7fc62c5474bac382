/*
 * Opens the phone dialer prefilled with the number currently shown in merchantPhoneView.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

final class SpecialMerchantDialListener implements View.OnClickListener {

	final SpecialMerchantDetailActivity activity;

	SpecialMerchantDialListener(SpecialMerchantDetailActivity specialmerchantdetailactivity) {
		activity = specialmerchantdetailactivity;
	}

	/**
	 * Empty text does nothing; otherwise the text is prefixed with "tel:", e.g. 12345 becomes
	 * tel:12345. ACTION_DIAL only fills in the dialer and leaves placing the call to the user, so
	 * no call permission is needed.
	 */
	public final void onClick(View view) {
		if (!TextUtils.isEmpty(
                activity.merchantPhoneView.getText()
                        .toString())) {
			Intent intent = new Intent(
                    "android.intent.action.DIAL"
                    , Uri.parse((new StringBuilder())
							.append("tel:")
							.append(
                                    activity.merchantPhoneView
                                            .getText()
                                            .toString()
                            ).toString()
                    )
            );
			activity.startActivity(intent);
		}
	}
}
