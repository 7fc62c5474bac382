/*
 * Tracks vertical drags on the home view and starts the slide animation when the finger moves
 * upward.
 */
package com.pingan.suixing;

import android.view.MotionEvent;
import android.view.View;

final class HomeTouchListener implements View.OnTouchListener {
    final HomeActivity activity;

    HomeTouchListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int y = (int) event.getY();
        switch (event.getAction()) {

        case MotionEvent.ACTION_DOWN:

            activity.touchDownY = y;
            break;
        case MotionEvent.ACTION_MOVE:

            // The distance is positive when the finger moved up: a down at y 500 and a move to 450
            // give 50, which starts the animation, once for each such move event.
            activity.moveDistance = activity.touchDownY - y;
            if (activity.moveDistance > 0) {
                // 启动动画

                activity.startSlideAnimation();
            }
            break;
        }
        // Every event is consumed, so the MOVE events that follow keep arriving.
        return true;
    }
}
