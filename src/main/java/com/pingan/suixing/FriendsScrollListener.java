/*
 * Scroll listener for the friends list that keeps the pinned header in step and briefly shows the
 * current group letter. On each scroll it reads the title of the first visible item. When that
 * title is non-empty and differs from activity.keyword, it shows the title in letterOverlay,
 * reschedules syncTask and records the title as the new keyword.
 */
package com.pingan.suixing;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.pingan.suixing.view.WBPinnedHeaderListView;

/**
 * 好友列表滚动监听器
 *
 */
final class FriendsScrollListener implements AbsListView.OnScrollListener
{
    /**
     * 好友列表页面实例
     */
    final WeiboFriendsListActivity activity;
    
    /**
     * 构造器函数，完成实例初始化
     * 
     * @param activity
     *            好友列表页面实例
     */
    FriendsScrollListener(final WeiboFriendsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount)
    {
        ((WBPinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        if (activity.displayedFriends == null || activity.displayedFriends.size() == 0)
        {
            return;
        }
        if (activity.letterOverlay != null)
        {
            // firstVisibleItem is used directly as an index into displayedFriends, so the list's
            // rows must line up one-to-one with that list.
            String indexTitle = activity.displayedFriends.get(firstVisibleItem).getTitle();
            if (!TextUtils.isEmpty(indexTitle) && !indexTitle.equals(activity.keyword))
            {
                // 显示当前分组的字母
                activity.letterOverlay.setVisibility(View.VISIBLE);
                activity.letterOverlay.setText(indexTitle);
                // Removing the pending syncTask before posting it again pushes the delay back on
                // every letter change, so it runs 1000 ms after the last change.
                activity.uiHandler.removeCallbacks(activity.syncTask);
                activity.uiHandler.postDelayed(activity.syncTask, 1000L);
                // 设置当前字母
                activity.keyword = indexTitle;
            }
        }
    }

    @Override
    public final void onScrollStateChanged(final AbsListView arg0, final int arg1)
    {
    }
}
