/*
 * Caches one nearby-business row's three image views and four text views; each starts null until
 * assigned.
 */
package com.pingan.suixing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 缓存视图
 */
final class NearbyBusinessViewHolder {

    ImageView image = null;
    ImageView distanceIcon = null;
    ImageView badge = null;
    TextView name = null;
    TextView address = null;
    TextView exchange = null;
    TextView distance = null;

    NearbyBusinessViewHolder() {
    }
}
