/*
 * Receives the location fix for the home screen, then either starts the weather request for the
 * city it found or shows a fallback view.
 */
package com.pingan.suixing;

import android.location.Location;

import com.pingan.suixing.common.BaiduLocationManager;

final class HomeLocationListener implements
        BaiduLocationManager.OnLocationChangedListener {
    final HomeActivity activity;

    HomeLocationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(Location location, String city) {
        // A missing location or a missing city counts as failure, and only this branch hides the
        // loading indicator here.
        if (location == null || city == null) {
            // 未获取到具体的归属地信息
            activity.hideLoading();

            activity.showFallbackView();
        } else {
            // 获取城市信息成功
            HomeActivity.requestWeather(activity, city);
        }
    }
}
