/*
 * Closes the radius panel on a touch down and consumes every touch event on the bound view, so the
 * events stop at this view.
 */
package com.pingan.suixing;

import android.view.MotionEvent;
import android.view.View;

final class NearbyInformationHideTouchListener implements View.OnTouchListener {
    final NearbyInformationActivity activity;

    NearbyInformationHideTouchListener(NearbyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.closeRadiusPanel();
        }
        return true;
    }
}
