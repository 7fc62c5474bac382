/*
 * Handles the back button on the nearby businesses map by calling onBackPressed, so a click acts
 * like the system back key.
 */
package com.pingan.suixing;

import android.view.View;

final class NearbyBusinessesBackListener implements View.OnClickListener {
    final NearbyBusinessesMapActivity activity;

    NearbyBusinessesBackListener(NearbyBusinessesMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
