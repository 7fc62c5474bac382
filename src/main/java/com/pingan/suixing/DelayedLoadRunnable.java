/*
 * Runnable that holds a WeiboFriendsListActivity and, when run, hides that activity's letter
 * overlay through the static hideLetterOverlay helper. The two-argument constructor only forwards
 * to the private one-argument constructor.
 */
package com.pingan.suixing;

/**
 * 加载好友列表操作
 *
 */
final class DelayedLoadRunnable implements Runnable
{
    /**
     * 好友列表页面实例
     */
    final WeiboFriendsListActivity activity;

    /**
     * 私有的构造器函数，完成实例初始化
     * 
     * @param activity
     *            好友列表页面实例
     */
    private DelayedLoadRunnable(final WeiboFriendsListActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 构造器函数，完成实例初始化
     * 
     * @param activity
     *            好友列表页面实例
     * @param unused
     *            未使用
     */
    DelayedLoadRunnable(final WeiboFriendsListActivity activity, final byte unused)
    {
        this(activity);
    }
    
    /**
     * The helper call is its only action, so when the overlay disappears depends entirely on when
     * the caller posts or runs it.
     */
    @Override
    public final void run()
    {
        // 加载好友列表
        WeiboFriendsListActivity.hideLetterOverlay(activity);
    }
}
