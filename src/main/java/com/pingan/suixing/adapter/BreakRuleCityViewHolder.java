/*
 * Caches one city row's title and content TextViews for BreakRuleCityAdapter's view recycling.
 */
package com.pingan.suixing.adapter;

import android.widget.TextView;

/**
 * 缓存视图
 */
final class BreakRuleCityViewHolder {
    
    TextView titleView = null;
    TextView contentView = null;
    
    BreakRuleCityViewHolder() {
    }
    
}
