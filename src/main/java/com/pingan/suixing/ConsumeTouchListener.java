/*
 * Blocks touch handling on the view it is attached to.
 */
package com.pingan.suixing;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消费所有触摸事件，不向下传递
 */
final class ConsumeTouchListener implements View.OnTouchListener{
    
    final CarBusinessDetailActivity activity;
    
    ConsumeTouchListener(CarBusinessDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks each event as handled, so the view's own onTouchEvent, and with it
        // click handling, is skipped.
        return true;
    } 

}
