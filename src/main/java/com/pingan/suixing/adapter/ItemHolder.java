/*
 * Caches one row's title and image views; both are null until assigned.
 */
package com.pingan.suixing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 缓存视图
 */
final class ItemHolder {

    TextView title = null;
    ImageView image = null;

    ItemHolder() {
    }
}
