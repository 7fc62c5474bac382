/*
 * Runnable posted when a page of friends comes back with no users. It stops the loading indicator,
 * shows invitable_contacts_search and empty_contacts, and hides live_screen.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * 没有联系人提示
 *
 */
final class FriendsEmptyRunnable implements Runnable
{
    /**
     * 好友列表回调函数实例
     */
    final FriendsPageCallback parent;
    
    /**
     * 构造器函数，完成实例初始化
     * 
     * @param callback
     *            好友列表回调函数实例
     */
    FriendsEmptyRunnable(final FriendsPageCallback callback)
    {
        // The activity is reached through the callback's activity field rather than stored here.
        parent = callback;
    }

    @Override
    public final void run()
    {
        parent.activity.hideLoading();
        parent.activity.findViewById(R.id.invitable_contacts_search).setVisibility(View.VISIBLE);
        parent.activity.findViewById(R.id.live_screen).setVisibility(View.GONE);
        parent.activity.findViewById(R.id.empty_contacts).setVisibility(View.VISIBLE);
    }
}
