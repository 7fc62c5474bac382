/*
 * Applies an ImageLoadTask's bitmap to its view when the load message arrives, on the thread whose
 * Looper created this handler.
 */
package com.pingan.common.base;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

final class ImageMessageHandler extends Handler {

    private final View view;
    private final String key;
    private final int placeholder;

    final ImageLoadTask owner;

    ImageMessageHandler(final ImageLoadTask owner, final View view, final String key, final int placeholder) {
        super();
        this.owner = owner;
        this.view = view;
        this.key = key;
        this.placeholder = placeholder;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // The bitmap is applied only if the view is still tagged with this key. A null bitmap is
        // set only when the placeholder is 0; otherwise the placeholder stays.
        if (view != null && view instanceof ImageView && key.equals(view.getTag())) {
            if (owner.bitmap != null || placeholder == 0) {
                ((ImageView)view).setBackgroundDrawable(new BitmapDrawable(this.owner.bitmap));
            }
        }
    }
}
