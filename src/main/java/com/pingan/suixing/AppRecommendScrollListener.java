/*
 * Loads the next page of the recommended-app list once the list is scrolled to its last row. It
 * reads and advances the activity's paging state (currentPage, totalPages, hasMoreData), sets
 * footerMode and hands the fetch to requestList.
 */
package com.pingan.suixing;

import android.widget.AbsListView;

/**
 * 滚动到底部执行监听
 * 
 */
final class AppRecommendScrollListener implements AbsListView.OnScrollListener {
    final AppRecommendActivity activity;

    AppRecommendScrollListener(AppRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // This holds when the last row is on screen, and also for a list short enough to fit,
        // including an empty one (0 + 0 == 0).
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            if (activity.currentPage <= activity.totalPages) {// 保证总页数
                if (activity.currentPage < activity.totalPages
                        && activity.hasMoreData) {
                    // 滑动到低端，添加底部提示view,开始请求网络

                    activity.showFooterLoading();
                    // Example: with currentPage 2 of totalPages 3, the page becomes 3 before
                    // requestList runs, and at 3 the check above stops any further loads.
                    activity.currentPage++;
                    // 请求回传经过分页的数据
                    activity.footerMode = 1;// 上拉刷新
                    activity.requestList();
                }
            }
        }
    }
}
