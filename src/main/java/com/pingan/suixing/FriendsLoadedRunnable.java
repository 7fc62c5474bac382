package com.pingan.suixing;

/**
 * 加载列表成功操作
 *
 */
final class FriendsLoadedRunnable implements Runnable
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
    FriendsLoadedRunnable(final FriendsPageCallback callback)
    {
        parent = callback;
    }

    /**
     * Posted only after the last page has been appended, so onFriendsLoaded sees the whole list.
     */
    @Override
    public final void run()
    {
        // 更新好友列表
        WeiboFriendsListActivity.onFriendsLoaded(parent.activity);
    }
}
