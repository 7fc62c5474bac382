/*
 * Handles the response to posting a Weibo status from WeiboSendMsgActivity. A request failure, a
 * parse exception, a null result or an id of 0 all lead to showSendError. Only a parsed
 * WeiboUpdate with a nonzero id counts as sent.
 */
package com.pingan.suixing;

import com.pingan.suixing.json.JsonHelper;
import com.pingan.suixing.share.WeiboUpdate;

/**
 * 发送微博信息回调函数
 *
 */
final class SendCallback implements com.weibo.sdk.android.net.g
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
    SendCallback(final WeiboSendMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a()
    {
        // 发送微博失败操作
        WeiboSendMsgActivity.showSendError(activity);
    }

    /**
     * A successful send is handled by posting a SendSuccessRunnable to uiHandler.
     */
    @Override
    public final void a(String returnJson)
    {
        // 从返回的String中生成json对象，解析返回的微博对象
        WeiboUpdate update = null;
        // A malformed body is logged and reported here instead of being thrown out of this
        // callback.
        try
        {
            update = JsonHelper.fromJson(returnJson, WeiboUpdate.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // 发送微博失败操作
            WeiboSendMsgActivity.showSendError(activity);
        }
        // An id of 0 counts as not created even when the JSON parsed.
        if (update == null || update.getId() == 0)
        {
            // 发送微博失败操作
            WeiboSendMsgActivity.showSendError(activity);
        }
        else
        {
            // 发送微博成功的情况下
            activity.uiHandler.post(new SendSuccessRunnable(this));
        }
    }
}
