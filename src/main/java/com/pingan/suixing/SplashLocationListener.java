/*
 * Takes each location update, ignores the Location itself, and passes the accompanying string to
 * SplashActivity.requestWeather. A null or empty string sends no request.
 */
package com.pingan.suixing;

import android.location.Location;
import android.text.TextUtils;

import com.pingan.suixing.common.BaiduLocationManager.OnLocationChangedListener;

final class SplashLocationListener implements OnLocationChangedListener {

	final SplashActivity activity;

	SplashLocationListener(SplashActivity splashactivity) {
		activity = splashactivity;
	}

	public final void onLocationChanged(Location location, String s) {
		if (!TextUtils.isEmpty(s)) {
			SplashActivity.requestWeather(activity, s);
		}
	}
}
