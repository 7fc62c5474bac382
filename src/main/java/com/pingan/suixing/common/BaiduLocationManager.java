/*
 * Finds the device location with the platform LocationManager, turns it into a city name with
 * Geocoder, and reports both to the listener on the main thread. getLocation either uses the
 * newest cached location or asks one provider for a new one; SingleFixListener passes that new
 * location to resolveCity. resolveCity does the blocking lookup on a new thread. AppContext.init
 * must run first, because the context comes from AppContext.
 */
package com.pingan.suixing.common;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.pingan.core.AppContext;

import java.util.List;
import java.util.Locale;

/**
 * 定位：取系统最近一次的位置（没有时请求一次新位置），再解析所在城市，在主线程回调一次
 */
public final class BaiduLocationManager {

	private static final BaiduLocationManager instance = new BaiduLocationManager();

	private final Handler handler = new Handler(Looper.getMainLooper());

	public static BaiduLocationManager getInstance() {
		return instance;
	}

	/**
	 * 定位失败时 location 为 null，城市解析失败时 city 为空串
	 */
	public void getLocation(OnLocationChangedListener listener) {
		Context context = AppContext.context;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location last = null;
		try {
			for (String provider : manager.getProviders(true)) {
				Location location = manager.getLastKnownLocation(provider);
				// Keeps the newest cached location across enabled providers; for example, one with
				// time 2000 replaces one with time 1000.
				if (location != null && (last == null || location.getTime() > last.getTime())) {
					last = location;
				}
			}
			for (String provider : manager.getProviders(true)) {
				// 被动定位不会主动取得位置，只向能定位的来源请求
				if (last == null && !LocationManager.PASSIVE_PROVIDER.equals(provider)) {
					manager.requestSingleUpdate(provider, new SingleFixListener(this, context, listener),
							Looper.getMainLooper());
					// Returns without calling the listener now; SingleFixListener calls
					// resolveCity when the update arrives.
					return;
				}
			}
		} catch (SecurityException e) {
			// Without location permission, the caller still gets a callback, with a null location
			// and an empty city.
			last = null;
		}
		// Also reached when no provider is enabled, or only the passive one is, and no cached
		// location exists.
		resolveCity(context, last, listener);
	}

	/**
	 * 在后台线程解析城市名，结果交回主线程
	 */
	void resolveCity(final Context context, final Location location, final OnLocationChangedListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String city = "";
				if (location != null) {
					try {
						List<Address> addresses = new Geocoder(context, Locale.CHINA)
								.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
						if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
							city = addresses.get(0).getLocality();
						}
					} catch (Exception e) {
						city = "";
					}
				}
				final String cityName = city;
				// Posting through the main-looper handler lets listeners update views directly.
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onLocationChanged(location, cityName);
					}
				});
			}
		}).start();
	}

	/**
	 * 定位结果的回调
	 */
	public interface OnLocationChangedListener {
		void onLocationChanged(Location location, String city);
	}
}
