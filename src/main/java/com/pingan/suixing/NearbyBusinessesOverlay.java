/*
 * Map overlay with one marker for each entry in NearbyInformationActivity.businessList; tapping a
 * marker shows the activity's popup over it. The constructor builds items titled name plus
 * branchName, centres the map on the first business and calls populate. onTap(int) records
 * selectedIndex and binds a NearbyBusinessesPopClickListener, which reads overlayItems and
 * selectedIndex to open the detail screen.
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
import com.pingan.suixing.bean.NearbyBusinesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图点的自定义Overlay类
 * 
 */
public final class NearbyBusinessesOverlay extends
        ItemizedOverlay<OverlayItem> {

    /**
     * 覆盖物的集合
     */
    List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    private GeoPoint selectedPoint = null;
    /**
     * Index into overlayItems of the last tapped marker. It starts at 0 and is read by
     * NearbyBusinessesPopClickListener.
     */
    int selectedIndex = 0;
    final NearbyBusinessesMapActivity activity;

    public NearbyBusinessesOverlay(NearbyBusinessesMapActivity activity, Drawable defaultMarker) {
        super(defaultMarker);
        this.activity = activity;
        for (NearbyBusinesBean bean : NearbyInformationActivity.businessList) {

            // This joined title is also the key that the popup click uses to find the business
            // again.
            String title = bean.name + bean.branchName;
            GeoPoint point = new GeoPoint((int) (bean.latitude * 1e6),
                    (int) (bean.longitude * 1e6));
            overlayItems.add(new OverlayItem(point, title, ""));
        }
        
        // 地图移动到第一个商户
        for (NearbyBusinesBean bean : NearbyInformationActivity.businessList) {
            this.activity.mMapController.animateTo(new GeoPoint((int) (bean.latitude * 1e6),
                    (int) (bean.longitude * 1e6)));
            break;
        }

        populate();

        
    }

    @Override
    protected OverlayItem createItem(int i) {
        return overlayItems.get(i);
    }

    @Override
    public int size() {
        return overlayItems.size();

    }

    @Override
    public boolean onTap(GeoPoint point, MapView mapView) {
        // The popup is hidden first; if the superclass routes the tap to a marker, onTap(int)
        // shows it again at that marker.
        activity.popView.setVisibility(View.GONE);
        return super.onTap(point, mapView);
    }

    @Override
    protected boolean onTap(int index) {
        selectedPoint = overlayItems.get(index).getPoint();
        selectedIndex = index;

        activity.mMapView.updateViewLayout(activity.popView,
                new MapView.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, selectedPoint,
                        MapView.LayoutParams.BOTTOM_CENTER));
        this.activity.popView.setVisibility(View.VISIBLE);

        TextView popTextView = (TextView) activity.popView
                .findViewById(R.id.tv);
        popTextView.setText(overlayItems.get(index).getTitle());

        // A new listener is bound on each tap, and it reads selectedIndex only when clicked.
        activity.popView.findViewById(R.id.b_detail).setOnClickListener(
                new NearbyBusinessesPopClickListener(this));
        return true;
    }
}
