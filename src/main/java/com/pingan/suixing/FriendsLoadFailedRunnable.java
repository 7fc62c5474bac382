package com.pingan.suixing;

/**
 * 获取好友列表失败
 *
 */
final class FriendsLoadFailedRunnable implements Runnable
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
    FriendsLoadFailedRunnable(final WeiboFriendsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // Hide the loading state first, then report the failure. The last argument is true here,
        // while the send-page messages pass false.
        activity.hideLoading();
        activity.loaderHelper.showConfirm("获取好友列表失败", activity, true);
    }
}
