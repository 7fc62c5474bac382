/*
 * Handles the response that carries the current user's id and starts the friend-list download. A
 * successful body is parsed into a WeiboAccount, and its uid is stored in activity.nextCursor. A
 * nonzero uid issues the first friends request with activity.currentPage and a new
 * FriendsPageCallback, which continues from there. A failed request, a null parse or a zero uid
 * all end in onFriendsIdFailed.
 */
package com.pingan.suixing;

import com.pingan.suixing.common.MyApplication;
import com.pingan.suixing.json.JsonHelper;
import com.pingan.suixing.share.WeiboAccount;
import com.weibo.sdk.android.a.b;

/**
 * 获取当前用户Id时的回调
 *
 */
final class FriendsIdCallback implements com.weibo.sdk.android.net.g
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
    FriendsIdCallback(final WeiboFriendsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a()
    {
        // 请求失败，提示获取失败
        WeiboFriendsListActivity.onFriendsIdFailed(activity);
    }

    @Override
    public final void a(final String response)
    {
        // 从返回的String中生成json对象，解析用户Id
        WeiboAccount account = new WeiboAccount();
        // The WeiboAccount created just above is replaced by the parse result, and only the
        // returned object is checked.
        account = JsonHelper.fromJson(response, WeiboAccount.class);
        if (account != null)
        {
            // 解析成功的情况下，记录用户Id
            activity.nextCursor = account.getUid();
            if (activity.nextCursor != 0)
            {
                // 根据用户Id拉取当前用户的好友列表
                activity.friendsListener = new b(MyApplication.accessToken);
                activity.friendsListener.a(activity.nextCursor, activity.currentPage, new FriendsPageCallback(activity));
            }
            else
            {
                // 当Id为0时，获取好友失败
                WeiboFriendsListActivity.onFriendsIdFailed(activity);
            }
        }
        else
        {
            // 解析失败
            WeiboFriendsListActivity.onFriendsIdFailed(activity);
        }
    }
}
