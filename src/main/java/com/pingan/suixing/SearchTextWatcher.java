/*
 * Filters the friends list as the user types in searchEdit. Each change first calls hideIndexViews
 * and then reads the trimmed keyword. Empty text turns search off by clearing searchActive, hides
 * searchLayout and restores the list through showSearchResult. Other text turns search on and
 * scans displayedFriends. A friend matches when its content contains the keyword or, failing that,
 * when its pinyin contains the lower-cased keyword. Matches replace the adapter's items, and no
 * matches hide the list and show the no-result hint.
 */
package com.pingan.suixing;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pingan.suixing.bean.PinnedHeadListItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框监听器，实现好友列表实时过滤
 *
 */
final class SearchTextWatcher implements TextWatcher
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
    SearchTextWatcher(final WeiboFriendsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable arg0)
    {
    }

    @Override
    public final void beforeTextChanged(final CharSequence arg0, final int arg1, final int arg2, final int arg3)
    {
    }

    @Override
    public final void onTextChanged(final CharSequence arg0, final int arg1, final int arg2, final int arg3)
    {
        // 重置搜索
        WeiboFriendsListActivity.hideIndexViews(activity);
        // 获取关键字
        String keyword = activity.searchEdit.getText().toString().trim();
        // 当前模糊查询的最终结果
        List<PinnedHeadListItemBean> filteredList = new ArrayList<PinnedHeadListItemBean>();
        // Because the text is trimmed, leading and trailing spaces never affect matching, and a
        // box holding only spaces counts as empty.
        if (TextUtils.isEmpty(keyword))
        {
            // 当关键字为空时，隐藏搜索区域
            activity.searchLayout.setVisibility(View.GONE);
            activity.searchActive = false;
            // 当关键字为空时，显示列表结果
            activity.showSearchResult();
        }
        else
        {
            activity.searchActive = true;
            if (activity.displayedFriends == null || activity.displayedFriends.size() == 0)
            {
                // With no friends loaded, the method returns after turning search on and leaves
                // searchLayout and the list as they were.
                return;
            }
            // 遍历当前列表中的所有好友信息，逐个匹配
            for (PinnedHeadListItemBean entity : activity.displayedFriends)
            {
                // 查询索引位描述
                int index = entity.getContent().indexOf(keyword);
                if (index != -1)
                {
                    // 中文匹配的情况下，放入搜索结果列表
                    filteredList.add(entity);
                }
                else
                {
                    // 无中文匹配的情况下，查找拼音索引
                    index = entity.getmPinyin().indexOf(keyword.toLowerCase());
                    // Only the keyword is lower-cased, not the stored pinyin, so typing "Zhang"
                    // becomes "zhang" and matches a stored pinyin such as "zhangsan".
                    if (index != -1)
                    {
                        // 拼音匹配的情况下，放入搜索结果列表
                        filteredList.add(entity);
                    }
                }
            }
            if (filteredList.size() > 0)
            {
                // 显示搜索区域
                activity.searchLayout.setVisibility(View.VISIBLE);
                // 隐藏没有结果的提示信息
                activity.searchHint.setVisibility(View.GONE);
                // 显示列表区域
                activity.friendsListView.setVisibility(View.VISIBLE);
                // 将好友列表设置到适配器中
                activity.friendsAdapter.setItems(filteredList);
                // Results are shown flat, with section titles hidden and no header view. Only the
                // adapter's items change, and displayedFriends itself is not modified.
                activity.friendsAdapter.setTitlesHidden(true);
                // 将表头视图设置为null
                activity.friendsListView.setHeaderView(null);
                activity.friendsAdapter.notifyDataSetChanged();
            }
            else
            {
                // 隐藏列表区域
                activity.friendsListView.setVisibility(View.GONE);
                // 显示没有结果的提示信息
                activity.searchHint.setVisibility(View.VISIBLE);
                activity.searchHint.setText("抱歉，无搜索结果！");
                // 显示搜索区域
                activity.searchLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    
}
