/*
 * Raw Comparator that orders WeiboUserInfo objects by their pinyin strings using String.compareTo,
 * which compares UTF-16 code units, so "li" sorts before "wang".
 */
package com.pingan.suixing;

import com.pingan.suixing.share.WeiboUserInfo;

import java.util.Comparator;

/**
 * 拼音排序比较器
 *
 */
final class PinyinComparator implements Comparator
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
    PinyinComparator(final WeiboFriendsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final int compare(final Object obj1, final Object obj2)
    {
        // Both arguments must be WeiboUserInfo objects with a non-null pinyin; anything else
        // throws.
        return ((WeiboUserInfo) obj1).getPinyin().compareTo(((WeiboUserInfo) obj2).getPinyin());
    }

}
