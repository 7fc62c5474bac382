/*
 * Share-button handler on WeiboSendMsgActivity that joins the text of send_to_name with the text
 * of send_msg_edit and posts the result. Anything longer than 140 characters is refused.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.TextView;

import com.pingan.suixing.common.MyApplication;
import com.weibo.sdk.android.a.c;

/**
 * 编辑分享内容页面"分享"按钮监听器
 *
 */
final class SendClickListener implements View.OnClickListener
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
    SendClickListener(final WeiboSendMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View arg0)
    {
        String shareMsg = ((TextView) activity.findViewById(R.id.send_to_name)).getText().toString();
        String shareUrl = ((TextView) activity.findViewById(R.id.send_msg_edit)).getText().toString();
        String shareInfo = shareMsg + shareUrl;
        // Length is counted in Java chars: 100 chars from the first view plus 41 from the second
        // gives 141, which only shows the too-long dialog and sends nothing.
        if (shareInfo.length() > 140)
        {
            // 如果信息超出140个字长，给出此提示信息
            activity.loaderHelper
                    .showConfirm("对不起，微博字符太长，请尝试缩短信息", activity, false);
        }
        else
        {
            // The loading indicator is shown before the request; SendSuccessRunnable hides it
            // again after a successful send.
            activity.showLoading();
            // 发送微博信息
            activity.statusListener = new c(MyApplication.accessToken);
            activity.statusListener.a(shareInfo, "0", "0", new SendCallback(activity));
        }
    }

}
