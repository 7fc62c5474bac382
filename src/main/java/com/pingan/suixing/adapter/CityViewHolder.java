/*
 * Caches a city row's title and name TextViews for CityAdapter.
 */
package com.pingan.suixing.adapter;

import android.widget.TextView;

/**
 * 缓存视图
 */
final class CityViewHolder {
    
    TextView titleView = null;
    TextView nameView = null;
    
    CityViewHolder() {
    }
}
