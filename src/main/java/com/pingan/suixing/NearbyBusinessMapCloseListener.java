/*
 * Finishes the nearby business map activity when the bound view is clicked, which closes the map
 * screen.
 */
package com.pingan.suixing;

import android.view.View;

final class NearbyBusinessMapCloseListener implements View.OnClickListener {
    final NearbyBusinessMapActivity activity;

    NearbyBusinessMapCloseListener(NearbyBusinessMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
