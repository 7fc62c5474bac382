/*
 * Holds the five TextViews of one fuel record row; BusinessItemAdapter fills a new instance on
 * each getView.
 */
package com.pingan.suixing.adapter;

import android.widget.TextView;

/**
 * 缓存视图
 */
final class BusinessItemViewHolder {
    public TextView nameView;
    public TextView countView;
    public TextView codeView;
    public TextView stockView;
    public TextView distanceView;
}
