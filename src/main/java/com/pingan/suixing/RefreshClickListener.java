/*
 * Click handler that restarts the friend-list load by calling the static refreshFriends helper on
 * the activity it was given; the clicked view is not used.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * 重新刷新好友列表
 *
 */
final class RefreshClickListener implements View.OnClickListener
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
    RefreshClickListener(final WeiboFriendsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View arg0)
    {
        WeiboFriendsListActivity.refreshFriends(activity);
    }
}
