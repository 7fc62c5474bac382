package com.baidu.mapapi;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK (outside code, not to be had here): keeps what the app hands it, draws no map.
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

    private final Drawable marker;
    private final List<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable marker) {
        this.marker = marker;
    }

    protected abstract Item createItem(int index);

    public abstract int size();

    protected final void populate() {
        items.clear();
        for (int i = 0; i < size(); i++) {
            items.add(createItem(i));
        }
    }

    public Item getItem(int index) {
        return items.get(index);
    }

    /** Finds the item standing at the tapped point and hands its index to onTap(int). */
    @Override
    public boolean onTap(GeoPoint point, MapView mapView) {
        // This stub counts a tap only on exactly matching coordinates, unlike the SDK, which
        // hit-tests each marker's drawn area.
        for (int i = 0; i < items.size(); i++) {
            GeoPoint itemPoint = items.get(i).getPoint();
            if (itemPoint.getLatitudeE6() == point.getLatitudeE6()
                    && itemPoint.getLongitudeE6() == point.getLongitudeE6()) {
                return onTap(i);
            }
        }
        return false;
    }

    protected boolean onTap(int index) {
        return false;
    }
}
