/*
 * Share-button handler on the friends list. When galleryItems holds at least one friend, it joins
 * their content strings with commas and starts WeiboSendMsgActivity for a result. It passes
 * nextCursor as "uid", the joined names as "screenName" and shareContent as "content". With no
 * friend selected, it only shows a confirm prompt.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;

import com.pingan.suixing.bean.PinnedHeadListItemBean;

/**
 * 点击"分享"按钮后的响应
 *
 */
final class ShareClickListener implements View.OnClickListener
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
    ShareClickListener(final WeiboFriendsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View arg0)
    {
        if (activity.galleryItems != null && activity.galleryItems.size() != 0)
        {
            // 将所有选中好友的昵称拼接成一个字符串
            StringBuilder sb = new StringBuilder();
            for (PinnedHeadListItemBean item : activity.galleryItems)
            {
                sb.append(item.getContent()).append(",");
            }
            String screenNames = null;
            if (sb.length() > 0)
            {
                // The trailing comma is cut off: items "A" and "B" build "A,B," and leave "A,B".
                // Each item adds at least a comma, so the length check always passes here.
                screenNames = sb.substring(0, sb.length() - 1);
            }
            // 构造Intent，启动编辑分享内容页面
            Intent intent = new Intent();
            intent.setClass(activity, WeiboSendMsgActivity.class);
            intent.putExtra("uid", activity.nextCursor);
            intent.putExtra("screenName", screenNames);
            intent.putExtra("content", activity.shareContent);
            activity.startActivityForResult(intent, 0);
        }
        else
        {
            activity.loaderHelper.showConfirm("请选择需要分享的好友", activity, false);
        }
    }
}
