package com.baidu.mapapi;

import android.app.Activity;

/**
 * Stand-in for the Baidu map SDK (outside code, not to be had here): keeps what the app hands it, draws no map.
 */
public abstract class MapActivity extends Activity {

    protected boolean initMapActivity(BMapManager manager) {
        return manager.start();
    }

    protected abstract boolean isRouteDisplayed();
}
