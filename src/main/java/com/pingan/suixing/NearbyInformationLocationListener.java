/*
 * Handles the location result on the nearby screen. On success it stores the city and coordinates
 * on the activity and on Metrics, then runs the coordinate conversion and requests the categories.
 * On failure it stops the loading indicator and shows a confirm message.
 */
package com.pingan.suixing;

import android.location.Location;
import android.text.TextUtils;

import com.pingan.common.common.Metrics;
import com.pingan.suixing.common.BaiduLocationManager;

/**
 * 获取归属地成功的回调处理
 * 
 */
final class NearbyInformationLocationListener implements
        BaiduLocationManager.OnLocationChangedListener {
    final NearbyInformationActivity activity;

    NearbyInformationLocationListener(NearbyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(Location location, String city) {
        // Success needs both a city that is not empty and a location; if either is missing, the
        // failure branch runs.
        if (!TextUtils.isEmpty(city) && (location != null)) {// 已获取到归属地
            activity.city = city;
            activity.currentLatitude = location.getLatitude();
            activity.currentLongitude = location.getLongitude();
            
            // Metrics receives the coordinates as reported by the fix, stored in static fields.
            Metrics.longitude = location.getLongitude();
            
            Metrics.latitude = location.getLatitude();
            
            // Runs on the coordinates just stored, before requestCategories.
            activity.bd09ToGcj02(activity.currentLatitude, activity.currentLongitude);
            activity.requestCategories();
        } else {
            // 未定位成功
            activity.hideLoading();
            // The message comes from the cannot_get_location string resource.
            activity.loaderHelper.showConfirm(activity.getString(R.string.cannot_get_location), activity, false);
        }
    }
}
