/*
 * Cancel-button handler for WeiboSendMsgActivity that finishes the page without setting a result.
 * The caller therefore gets the default result, not the 1 set after a successful send.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * 编辑分享内容页面"取消"按钮监听器
 *
 */
final class SendMsgFinishClickListener implements View.OnClickListener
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
    SendMsgFinishClickListener(final WeiboSendMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View arg0)
    {
        // 点击"取消"按钮，退出当前页面
        activity.finish();
    }

}
