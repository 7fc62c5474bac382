/*
 * Caches a plate row's plate and city TextViews for BreakRuleAdapter.
 */
package com.pingan.suixing.adapter;

import android.widget.TextView;

/**
 * 缓存视图
 */
final class BreakRuleViewHolder {
    
    TextView plateView = null;
    TextView cityView = null;
    
    BreakRuleViewHolder() {
    }
    
}
