package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK (outside code, not to be had here): keeps what the app hands it, draws no map.
 */
public class BMapManager {

    private boolean started;

    public boolean start() {
        started = true;
        return true;
    }

    public boolean stop() {
        started = false;
        return true;
    }

    public boolean isStarted() {
        return started;
    }
}
