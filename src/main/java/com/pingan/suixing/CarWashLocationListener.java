/*
 * Handles a location update for the car wash screen. When both the address and the location are
 * present, the address becomes cityName and is passed to loadWeather. Otherwise loading is hidden
 * and the network error dialog is shown. Every update is also logged at error level.
 */
package com.pingan.suixing;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.pingan.suixing.common.BaiduLocationManager.OnLocationChangedListener;

/**
 * @Title 定位监听
 */
final class CarWashLocationListener implements OnLocationChangedListener {

	final CarWashIndexActivity activity;
	CarWashLocationListener(CarWashIndexActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onLocationChanged(Location location, String address) {
		Log.e("test", "SCActivity location="+location+", address"+address);
		if (!TextUtils.isEmpty(address) && null != location) {
			activity.cityName = address;
			activity.loadWeather(activity.cityName);
		} else {
			activity.hideLoading();
			activity.loaderHelper.showConfirm(activity.getString(R.string.network_error), activity, false);
		}
	}

}
