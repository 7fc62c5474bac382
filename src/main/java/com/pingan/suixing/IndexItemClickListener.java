/*
 * Click handler for the letter index beside the friends list. It shows the clicked letter in
 * letterOverlay, schedules syncTask for one second later and stores the letter in
 * activity.keyword. It then jumps the list to the first friend whose title matches the letter.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * 字母导航索引点击监听器
 *
 */
final class IndexItemClickListener implements AdapterView.OnItemClickListener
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
    IndexItemClickListener(final WeiboFriendsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id)
    {
        // 获取当前索引字母
        String idx = ((TextView) view).getText().toString();

        // 显示点击的索引字母
        activity.letterOverlay.setVisibility(View.VISIBLE);
        // The overlay shows the letter in upper case, while keyword keeps it exactly as clicked.
        activity.letterOverlay.setText(idx.toUpperCase());

        activity.uiHandler.removeCallbacks(activity.syncTask);
        activity.uiHandler.postDelayed(activity.syncTask, 1000L);
        activity.keyword = idx;

        // 根据点击的字母查找在列表中的位置
        int i = 0;
        // The scan is linear and ignores case, so clicking "b" stops at the first entry titled
        // "B". If nothing matches, i ends equal to the list size and no jump happens.
        for (i = 0; i < activity.displayedFriends.size(); i++)
        {
            String title = activity.displayedFriends.get(i).getTitle();
            if (title.equalsIgnoreCase(idx))
            {
                break;
            }
        }
        // 找到对应分组时才跳转
        if (i < activity.displayedFriends.size())
        {
            activity.friendsListView.setSelection(i);
        }
    }
}
