/*
 * Click handler that finishes the WeiboFriendsListActivity passed to its constructor, whichever
 * view was clicked.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * 点击后退出当前页面
 *
 */
final class FinishClickListener implements View.OnClickListener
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
    FinishClickListener(final WeiboFriendsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View arg0)
    {
        // Closing the page is the only effect, and no result code is set before finish.
        activity.finish();
    }
}
