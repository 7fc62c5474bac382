/*
 * A Runnable that, only while running is true, posts the gallery's scrollTask to the gallery's
 * handler when one is set, and prints and swallows any exception from the post.
 */
package com.pingan.common.view;

public final class AutoScrollTask implements Runnable {
    final AdImageGallery gallery;
    volatile boolean running;

    public AutoScrollTask(AdImageGallery gallery) {
        this.gallery = gallery;
        running = true;
    }

    @Override
    public final void run() {
        if (running)
            try {
                if (gallery.handler != null)
                    gallery.handler.post(gallery.scrollTask);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
    }
}
