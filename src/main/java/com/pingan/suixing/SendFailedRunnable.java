/*
 * Runnable that reports a failed post on WeiboSendMsgActivity by hiding the loading indicator and
 * then showing a confirm dialog with the failure text.
 */
package com.pingan.suixing;

/**
 * 发送微博信息失败
 *
 */
final class SendFailedRunnable implements Runnable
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
    SendFailedRunnable(final WeiboSendMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.hideLoading();
        activity.loaderHelper.showConfirm("发送微博信息失败", activity, false);
    }
}
