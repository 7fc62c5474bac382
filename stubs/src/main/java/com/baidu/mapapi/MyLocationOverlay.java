package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK (outside code, not to be had here): keeps what the app hands it, draws no map.
 */
public class MyLocationOverlay extends Overlay {

    boolean myLocationEnabled;
    boolean compassEnabled;

    public MyLocationOverlay(Context context, MapView mapView) {
    }

    /**
     * Only sets a flag here; the SDK also starts location updates and draws the position.
     */
    public boolean enableMyLocation() {
        myLocationEnabled = true;
        return true;
    }

    public boolean enableCompass() {
        compassEnabled = true;
        return true;
    }

    public void disableMyLocation() {
        myLocationEnabled = false;
    }

    public void disableCompass() {
        compassEnabled = false;
    }

    protected boolean dispatchTap() {
        return false;
    }
}
