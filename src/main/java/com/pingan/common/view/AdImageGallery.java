/*
 * A Gallery that turns every fling into a one-item step and pauses auto-scrolling during drags. It
 * ignores both whenever a ScrollLock is set and reports locked. A drag clears
 * autoScroller.running, and a fling restarts a three-second ScrollResumeTimer whose finish sets
 * the flag true again, so only the latest fling's countdown counts. AutoScrollTask reads that
 * flag, along with the handler and scrollTask fields, to decide whether to post.
 */
package com.pingan.common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class AdImageGallery extends Gallery {

    private CountDownTimer resumeTimer;
    Runnable scrollTask = null;
    AutoScrollTask autoScroller = new AutoScrollTask(this);
    Handler handler;
    private ScrollLock scrollLock = null;

    public AdImageGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdImageGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // While a scrollLock is set and locked, the fling is consumed and nothing moves.
        if (scrollLock == null || !scrollLock.isLocked()) {
            if (resumeTimer != null)
                resumeTimer.cancel();
            resumeTimer = new ScrollResumeTimer(this);
            resumeTimer.start();
            // An end X greater than the start X means the finger moved right, which maps to
            // DPAD_LEFT; an equal X falls through to DPAD_RIGHT.
            if (e2.getX() > e1.getX()) {
            	onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
            } else {
            	onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
            }
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean handled;

        // Same rule as onFling: with a locked lock, the drag is consumed without scrolling.
        if (scrollLock == null || !scrollLock.isLocked()) {
            autoScroller.running = false;// 滑动时暂停自动滚动
            handled = super.onScroll(e1, e2, distanceX, distanceY);
        } else {
            handled = true;
        }

        return handled;
    }
}
