/*
 * Runnable that fills in the user's details on WeiboSendMsgActivity after a successful lookup. It
 * hides the loading indicator, puts the screen name in name_display, and loads the avatar when the
 * profile image URL has an accepted prefix.
 */
package com.pingan.suixing;

import android.widget.TextView;

/**
 * 根据用户Id获取微博用户信息成功
 *
 */
final class UserInfoRunnable implements Runnable
{
    /**
     * 根据用户Id获取用户信息回调
     */
    final UserInfoCallback parent;

    /**
     * 构造器函数，完成实例初始化
     * 
     * @param callback
     *            根据用户Id获取用户信息回调
     */
    UserInfoRunnable(final UserInfoCallback callback)
    {
        parent = callback;
    }

    @Override
    public final void run()
    {
        parent.activity.hideLoading();
        ((TextView) parent.activity.findViewById(R.id.name_display)).setText(parent.activity.userInfo
                .getScreen_name());
        // Only URLs starting with "http:" or "www" are loaded. An "https:" address matches neither
        // prefix, so avatarView keeps its current image.
        if (parent.activity.userInfo != null && parent.activity.userInfo.getProfile_image_url() != null
                && (parent.activity.userInfo.getProfile_image_url().startsWith("http:")
                || parent.activity.userInfo.getProfile_image_url().startsWith("www")))
        {
            // 获取微博用户头像
            parent.activity.loadImage(parent.activity.userInfo.getProfile_image_url(), parent.activity.avatarView,
                    R.drawable.default_profile_pic);
        }
    }
}
