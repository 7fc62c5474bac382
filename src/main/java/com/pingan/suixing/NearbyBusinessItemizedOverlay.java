/*
 * Map overlay holding one marker for the single business the activity shows, with its popup opened
 * over that marker during construction. The constructor builds the item from the activity's
 * coordinates and name, calls populate, then anchors and labels popView. The library reads the
 * item back through createItem and size, which both serve from overlayItems.
 */
package com.pingan.suixing;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图点的自定义Overlay类
 * 
 */
public final class NearbyBusinessItemizedOverlay extends
        ItemizedOverlay<OverlayItem> {

    /**
     * 覆盖物的集合
     */
    private List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    private GeoPoint selectedPoint = null;
    final NearbyBusinessMapActivity activity;

    public NearbyBusinessItemizedOverlay(NearbyBusinessMapActivity activity, Drawable defaultMarker) {
        super(defaultMarker);
        this.activity = activity;

        // GeoPoint takes whole micro-degrees, so 31.2 becomes 31200000; the cast truncates any
        // digits past the sixth decimal.
        GeoPoint point = new GeoPoint(
                (int) (this.activity.businessLatitude * 1e6),
                (int) (this.activity.businessLongiude * 1e6));
        overlayItems.add(new OverlayItem(point, this.activity.businessName, ""));

        // populate must come after the items are added, so the library reads them through size and
        // createItem.
        populate();

        selectedPoint = overlayItems.get(0).getPoint();

        this.activity.popView.setVisibility(View.VISIBLE);
        // popView and mMapView must already exist on the activity before this constructor runs.
        this.activity.mMapView.updateViewLayout(this.activity.popView,
                new MapView.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, selectedPoint,
                        MapView.LayoutParams.BOTTOM_CENTER));
        
        TextView popTextView = (TextView) this.activity.popView
                .findViewById(R.id.tv);
        popTextView.setText(overlayItems.get(0).getTitle());
    }

    @Override
    protected OverlayItem createItem(int i) {
        return overlayItems.get(i);
    }

    @Override
    public int size() {
        return overlayItems.size();

    }
}
