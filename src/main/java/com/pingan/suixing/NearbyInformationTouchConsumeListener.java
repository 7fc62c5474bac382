/*
 * Consumes every touch on the bound view by returning true, so neither the view's own handling nor
 * the views beneath it receive the touch.
 */
package com.pingan.suixing;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消耗点击事件
 * 
 */
final class NearbyInformationTouchConsumeListener implements
        View.OnTouchListener {

    final NearbyInformationActivity activity;

    NearbyInformationTouchConsumeListener(NearbyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
