/*
 * Caches a violation record row's date, city and fine TextViews for BreakRuleRecordsAdapter.
 */
package com.pingan.suixing.adapter;

import android.widget.TextView;

/**
 * 缓存视图
 */
final class BreakRuleRecordViewHolder {
    
    TextView dateView = null;
    TextView cityView = null;
    TextView fineView = null;
    
    BreakRuleRecordViewHolder() {
    }
    
}
