/*
 * Static wrappers over android.util.Log that print nothing unless enabled is set, and log null
 * messages as empty strings.
 */
package com.pingan.net.log;

import android.util.Log;

import java.util.Calendar;

public class NetLog {

    /**
     * Off by default, so callers such as RequestTask produce no log output until this is set to
     * true.
     */
    public static boolean enabled = false;
    private static final String TAG = NetLog.class.getSimpleName();
    private static Calendar calendar = Calendar.getInstance();

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg == null ? "" : msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg == null ? "" : msg);
        }
    }


    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg == null ? "" : msg);
        }
    }

}
