/*
 * Handles one page of the user's friends and drives the paging. Each parsed WeiboFriends page has
 * its users appended to the activity. While total_number exceeds 50 and next_cursor is nonzero,
 * the cursor goes into currentPage and the next request is issued with a new FriendsPageCallback,
 * so pages load one after another. The final page posts FriendsLoadedRunnable, a page with no
 * users posts FriendsEmptyRunnable, and a missing users list goes to onFriendsPageFailed.
 */
package com.pingan.suixing;

import com.pingan.suixing.common.MyApplication;
import com.pingan.suixing.json.JsonHelper;
import com.pingan.suixing.share.WeiboFriends;
import com.weibo.sdk.android.a.b;

/**
 * 获取好友列表回调接口
 *
 */
final class FriendsPageCallback implements com.weibo.sdk.android.net.g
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
    FriendsPageCallback(final WeiboFriendsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a()
    {
        WeiboFriendsListActivity.onFriendsPageFailed(activity);
    }

    @Override
    public final void a(final String response)
    {
        WeiboFriends friends = new WeiboFriends();
        try
        {
            friends = JsonHelper.fromJson(response, WeiboFriends.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            WeiboFriendsListActivity.onFriendsPageFailed(activity);
        }
        // A missing users list is treated as a failure, while an empty list is treated as having
        // no friends rather than as an error.
        if (friends != null && friends.getUsers() != null)
        {
            if (friends.getUsers().size() != 0)
            {
                // 好友总数
                final int requirement = friends.getTotal_number();
                // 将拉取到的好友数据记录在当前页面中
                WeiboFriendsListActivity.appendFriends(activity, friends.getUsers());

                // 好友数目大于一页(50人)以上，并且新的光标不为0
                if (requirement > 50 && friends.getNext_cursor() != 0)
                {
                    // 根据用户Id继续拉取当前用户的好友列表
                    activity.friendsListener = new b(MyApplication.accessToken);
                    // Example: total_number 120 with next_cursor 50 sets currentPage to 50 and
                    // requests again with the same user id from nextCursor. A later page whose
                    // next_cursor is 0 ends the chain.
                    activity.currentPage = (int) friends.getNext_cursor();
                    activity.friendsListener.a(activity.nextCursor, activity.currentPage, new FriendsPageCallback(
                            activity));
                }
                else
                {
                    // 更新好友列表
                    activity.uiHandler.post(new FriendsLoadedRunnable(this));
                }
            }
            else
            {
                // 显示"没有联系人提示"
                if (activity.uiHandler != null)
                {
                    activity.uiHandler.post(new FriendsEmptyRunnable(this));
                }
            }
        }
        else
        {
            WeiboFriendsListActivity.onFriendsPageFailed(activity);
        }
    }

}
