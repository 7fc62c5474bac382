package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK (outside code, not to be had here): keeps what the app hands it, draws no map.
 */
public class MapController {

    int zoom;
    GeoPoint center;

    public int setZoom(int zoom) {
        this.zoom = zoom;
        return zoom;
    }

    public void animateTo(GeoPoint point) {
        center = point;
    }

    public void setCenter(GeoPoint point) {
        center = point;
    }
}
