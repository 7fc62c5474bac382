/*
 * Focus listener for the friends search box that shows searchLayout only while the box has focus
 * and searchActive is set, and hides it on every other focus change.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * 搜索框焦点变化监听器
 *
 */
final class SearchFocusChangeListener implements View.OnFocusChangeListener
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
    SearchFocusChangeListener(final WeiboFriendsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus)
    {
        // If the box has focus but the search is inactive, as after SearchTextWatcher sees an
        // empty box, the area is still hidden.
        if (hasFocus && activity.searchActive)
        {
            // 搜索框获取焦点，而且搜索为激活状态，显示搜索区域
            activity.searchLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            // 否则隐藏搜索区域
            activity.searchLayout.setVisibility(View.GONE);
        }
    }
}
