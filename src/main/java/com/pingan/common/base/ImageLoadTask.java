package com.pingan.common.base;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pingan.common.cache.Task;

/**
 * Loads one bitmap off the queue and hands it to the handler. key goes to Task; url is used for
 * loading and tag matching.
 */
final class ImageLoadTask extends Task {
    final AbsBaseActivity activity;

    private final View view;
    private final String url;
    Bitmap bitmap = null;

    Handler handler;

    ImageLoadTask(final AbsBaseActivity activity, String key, String url, View view, int defaultImageResId) {
        super(key);
        this.activity = activity;
        this.url = url;
        this.view = view;
        // The handler binds to the constructing thread's looper, which is the caller of loadImage.
        this.handler = new ImageMessageHandler(this, view, url, defaultImageResId);
    }

    @Override
    public final void execute() {

        // The bitmap may be null; the handler decides what to show.
        this.bitmap = this.activity.imageCache.loadBitmap(url, view);

        this.handler.sendMessage(new Message());

    }
}
