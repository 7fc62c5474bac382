/*
 * Checks that a drag stops AdImageGallery's automatic scrolling: a down at x 100 and a move to x
 * 60 give a 40-pixel scroll, after which autoScroller.running must be false. The gallery is added
 * to a FrameLayout first so it has a parent.
 */
package com.pingan.common.view;

import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdImageGalleryTest {

    @Test
    public void dragPausesTheAutoScroll() {
        AdImageGallery gallery = new AdImageGallery(RuntimeEnvironment.getApplication(), null);
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(gallery);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0);
        MotionEvent move = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 10, 0);
        gallery.onScroll(down, move, 40, 0);
        assertFalse(gallery.autoScroller.running);
    }
}
