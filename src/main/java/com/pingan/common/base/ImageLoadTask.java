package com.pingan.common.base;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pingan.common.cache.Task;

/**
 * Loads one bitmap off the queue and hands it to the handler. key1 goes to Task; key2 is used for
 * loading and tag matching.
 */
final class ImageLoadTask extends Task {
    final AbsBaseActivity activity;

    private final View view;
    private final String key2;
    Bitmap bitmap = null;

    Handler handler;

    ImageLoadTask(final AbsBaseActivity activity, String key1, String key2, View view, int defaultImageResId) {
        super(key1);
        this.activity = activity;
        this.key2 = key2;
        this.view = view;
        // The handler binds to the constructing thread's looper, which is the caller of loadImage.
        this.handler = new ImageMessageHandler(this, view, key2, defaultImageResId);
    }

    @Override
    public final void execute() {

        // The bitmap may be null; the handler decides what to show.
        this.bitmap = this.activity.imageCache.loadBitmap(key2, view);

        this.handler.sendMessage(new Message());

    }
}
