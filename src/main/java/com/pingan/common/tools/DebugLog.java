/*
 * Writes Android log messages only while AbsInitApplication.debugMode is true, checking the flag
 * on each call.
 */
package com.pingan.common.tools;

import android.util.Log;

/**
 * 打印调试信息
 */
public final class DebugLog {

    private static String tag = "common-----";

    static {
        // Runs once, when the class loads; if the application is not set yet, the default tag
        // stays. Otherwise the last package segment is used, so "a.b.demo" gives "demo".
        if (AbsInitApplication.app != null) {
            try {
                tag = (AbsInitApplication.app.getApplicationInfo().packageName);
                if (tag.contains(".")) {
                    tag = tag.substring(tag.lastIndexOf(".") + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 以默认标签输出错误日志，仅在调试模式下输出
     *
     * @param msg
     */
    public static void logError(String msg) {
        if (AbsInitApplication.debugMode) {
            Log.e(tag, msg);
        }
    }

    public static void logInfoWithTag(String tag, String msg) {
        if (AbsInitApplication.debugMode) {
            Log.i(tag, msg);
        }
    }

    public static void logErrorWithTag(String tag, String msg) {
        if (AbsInitApplication.debugMode) {
            Log.e(tag, msg);
        }
    }

}
