/*
 * Receives the single location update requested by BaiduLocationManager.getLocation. It hands that
 * location to resolveCity together with the stored context and the original caller's listener, so
 * the caller gets the same kind of callback as on the cached path. Status and provider callbacks
 * do nothing.
 */
package com.pingan.suixing.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * 一次新位置到达后解析城市
 */
final class SingleFixListener implements LocationListener {
	final BaiduLocationManager manager;
	private final Context context;
	private final BaiduLocationManager.OnLocationChangedListener listener;

	SingleFixListener(BaiduLocationManager manager, Context context,
			BaiduLocationManager.OnLocationChangedListener listener) {
		this.manager = manager;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public final void onLocationChanged(Location location) {
		manager.resolveCity(context, location, listener);
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onProviderDisabled(String provider) {
	}
}
