/*
 * Pages the other-business list as it scrolls, but only when the activity's activityType is 4.
 */
package com.pingan.suixing;

import android.widget.AbsListView;

/**
 * 其他业务列表滚动监听器，滚动到底部时加载下一页
 * 
 */
final class OtherBusinessScrollListener implements AbsListView.OnScrollListener
{
    OtherBusinessScrollListener(OtherBusinessActivity otherbusinessactivity)
    {
        super();
        activity = otherbusinessactivity;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if (activity.activityType == 4) 
        {
            // The bottom is reached when the first visible index plus the visible count equals the
            // total, for example 10 + 10 == 20. A page is requested only when totalCount is at
            // least pageSize and hasLoaded is true.
            if (firstVisibleItem + visibleItemCount == totalItemCount
                            && activity.totalCount >= activity.pageSize && activity.hasLoaded) 
            {
                activity.showLoadingMore();
                activity.page++;
                activity.hideLoadingMore();
                // page is advanced before the type check, so a type other than 1 or 2 still moves
                // page on without loading anything.
                if (activity.type == 1)
                {
                    activity.loadMerchantAbout();
                } else if (activity.type == 2)
                {
                    activity.loadMerchantAboutNoBrand();
                }
            }
        }
        return;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState)
    {
    }

    final OtherBusinessActivity activity;
}
