/*
 * Runnable that reports a failed user-info lookup on WeiboSendMsgActivity by hiding the loading
 * indicator and showing a confirm dialog with the lookup-failure text.
 */
package com.pingan.suixing;

/**
 * 获取用户信息失败
 *
 */
final class SendMsgFailedRunnable implements Runnable
{
    /**
     * 编辑分享内容信息页面实例
     */
    final WeiboSendMsgActivity activity;
    
    /**
     * 构造器函数，完成实例初始化
     * 
     * @param activity
     *            编辑分享内容信息页面实例
     */
    SendMsgFailedRunnable(final WeiboSendMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.hideLoading();
        activity.loaderHelper.showConfirm("获取用户信息失败", activity, false);
    }
}
