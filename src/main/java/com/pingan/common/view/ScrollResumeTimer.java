/*
 * Counts down three seconds, doing nothing on its one-second ticks, then sets the gallery's
 * autoScroller.running back to true; a cancelled timer leaves the flag alone.
 */
package com.pingan.common.view;

import android.os.CountDownTimer;

final class ScrollResumeTimer extends CountDownTimer {
    final AdImageGallery gallery;

    public ScrollResumeTimer(AdImageGallery gallery) {
        super(3000L, 1000L);
        this.gallery = gallery;
    }

    @Override
    public final void onFinish() {
        gallery.autoScroller.running = true;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
