/*
 * A Handler callback for LoadingDialog: a message whose what equals frameMessage sets animView's
 * background to frameResources[frameIndex], and returning false lets the Handler's own
 * handleMessage still run.
 */
package com.pingan.common.view;

import android.os.Handler;
import android.os.Message;

final class FrameHandlerCallback implements Handler.Callback {
    final LoadingDialog dialog;

    FrameHandlerCallback(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == dialog.frameMessage)
            dialog.animView.setBackgroundResource(dialog.frameResources[dialog.frameIndex]);
        return false;
    }
}
