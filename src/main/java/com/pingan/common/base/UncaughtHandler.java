/*
 * Logs any uncaught throwable under the tag "test", then exits the whole app through the
 * activity's exitApp.
 */
package com.pingan.common.base;

import android.util.Log;

final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    final AbsBaseActivity activity;

    UncaughtHandler(final AbsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void uncaughtException(final Thread thread, final Throwable tx) {
        Log.e("test", "", tx);
        activity.exitApp();
    }
}
