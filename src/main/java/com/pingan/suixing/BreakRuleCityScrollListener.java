/*
 * Links an AbsListView's scroll callbacks to BreakRuleCityPinnedHeaderListView.updatePinnedHeader.
 * The pinned header is recomputed from the first visible position each time the list moves. The
 * activity reference is fixed when the listener is built.
 */
package com.pingan.suixing;

import android.widget.AbsListView;

import com.pingan.suixing.view.BreakRuleCityPinnedHeaderListView;

/**
 * 列表滚动监听器
 */
final class BreakRuleCityScrollListener implements AbsListView.OnScrollListener {

    final BreakRulesQueryCityActivity activity;
    
    BreakRuleCityScrollListener(BreakRulesQueryCityActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll state changes are ignored; only scroll positions matter here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
    }

    /**
     * The view is cast, so this listener must only be set on a BreakRuleCityPinnedHeaderListView.
     * The header follows the first visible row on every scroll.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount) {
        ((BreakRuleCityPinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
    }

}
