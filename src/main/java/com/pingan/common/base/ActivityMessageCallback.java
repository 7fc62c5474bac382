/*
 * Routes load messages to the owning AbsBaseActivity, with arg1 selecting done or error. arg2 is
 * exposed as loadState only during onLoadComplete, and nothing is dispatched once the activity is
 * destroyed.
 */
package com.pingan.common.base;

import android.os.Handler;
import android.os.Message;

final class ActivityMessageCallback implements Handler.Callback {
    final AbsBaseActivity activity;

    ActivityMessageCallback(final AbsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(final Message dataMessage) {

        if (!activity.destroyed) {
            if (dataMessage.arg1 == activity.ACTION_LOAD_DONE) {
                activity.loadState = dataMessage.arg2;
                activity.notifyLoadStart();
                activity.onLoadComplete();
                activity.loadState = Integer.MIN_VALUE;
            } else if(dataMessage.arg1 == activity.ACTION_LOAD_ERROR) {
                activity.onLoadError();
            }
        }

        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
