/*
 * Handles the response to the user-info lookup for WeiboSendMsgActivity. The body is parsed
 * straight into activity.userInfo. A parse exception, a null result, or a missing or empty screen
 * name all go to onUserInfoFailed. Only a usable name posts UserInfoRunnable to fill in the page.
 */
package com.pingan.suixing;

import com.pingan.suixing.json.JsonHelper;
import com.pingan.suixing.share.WeiboUserInfo;

/**
 * 根据用户Id获取用户信息回调
 *
 */
final class UserInfoCallback implements com.weibo.sdk.android.net.g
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
    UserInfoCallback(final WeiboSendMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a()
    {
        // 执行获取微博用户信息失败操作
        WeiboSendMsgActivity.onUserInfoFailed(activity);
    }

    @Override
    public final void a(final String response)
    {
        try
        {
            activity.userInfo = JsonHelper.fromJson(response, WeiboUserInfo.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            WeiboSendMsgActivity.onUserInfoFailed(activity);
            // The return keeps the null and name checks below from reporting the same failure a
            // second time.
            return;
        }
        if (activity.userInfo == null || activity.userInfo.getScreen_name() == null
                || "".equals(activity.userInfo.getScreen_name()))
        {
            // 执行获取微博用户信息失败操作
            WeiboSendMsgActivity.onUserInfoFailed(activity);
        }
        else
        {
            // 获取微博用户信息成功后
            activity.uiHandler.post(new UserInfoRunnable(this));
        }
    }
}
