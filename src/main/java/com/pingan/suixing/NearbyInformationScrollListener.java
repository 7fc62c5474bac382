package com.pingan.suixing;

import android.widget.AbsListView;

/**
 * 滚动到底部执行监听
 * 
 */
final class NearbyInformationScrollListener implements
        AbsListView.OnScrollListener {
    final NearbyInformationActivity activity;

    NearbyInformationScrollListener(NearbyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // searchType 2 is not paged.
        if (activity.searchType != 2) {
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                // Loads the next page only when the last row is visible, totalCount is at least
                // 15 and hasResults is set. page is advanced before beginPageLoad and the request.
                if (activity.totalCount >= 15 && activity.hasResults) {
                    activity.showFooterLoading();
                    activity.page += 1;
                    activity.beginPageLoad();

                    if (activity.searchType == 3) {
                        activity.requestSpecialMerchants();
                    } else if (activity.searchType == 4) {
                        activity.requestStores();
                    }
                }
            }
        }
    }
}
