/*
 * Holds static settings that the other tools read directly. onCreate stores the application
 * instance and sets debugMode from a constant found by reflection in the host package, so it
 * should run before DebugLog is first loaded.
 */
package com.pingan.common.tools;

import android.app.Application;
import android.os.Environment;

/**
 * Application的基类
 */
abstract public class AbsInitApplication extends Application {

    public static String storageDir = Environment.getExternalStorageDirectory()
            + "/.pingan/";

    public static boolean autoInit = true;

    public static String errorFileName = "error_info";

    public static int maxRecords = 25;

    public static int counter = 0;
    /**
     * 为true时，ActivityStack在打开已注册的Activity时会关闭其他未注册的Activity
     */
    public static boolean singleInstanceEnabled = true;
    /**
     * Application的实例
     */
    protected static Application app = null;

    /**
     * 由应用包中的常量 common.Constants.isDebug 决定
     */
    public static boolean debugMode = false;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        try {
            // Only the exact string "true" enables debugging; a missing constant throws, is
            // caught, and leaves debugMode false.
            debugMode = "true".equals(ConstantLookup.getStringConstant(
                    app.getPackageName(), "common.Constants.isDebug"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
