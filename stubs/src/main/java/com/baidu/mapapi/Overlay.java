package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK (outside code, not to be had here): keeps what the app hands it, draws no map.
 */
public abstract class Overlay {

    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }
}
