/*
 * Marks the user's location on a Baidu MapView; tapping the marker shows a short "当前位置" toast,
 * then runs the base overlay's tap handling and returns its result.
 */
package com.pingan.suixing.view;

import android.content.Context;
import android.widget.Toast;

import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;

public final class CurrentLocationOverlay extends MyLocationOverlay {

	private Context context = null;// 上下文

	public CurrentLocationOverlay(Context context, MapView mapView) {
		super(context, mapView);
		this.context = context;
	}

	@Override
	protected final boolean dispatchTap() {
		Toast.makeText(context, "当前位置", Toast.LENGTH_SHORT).show();

		return super.dispatchTap();
	}
}
