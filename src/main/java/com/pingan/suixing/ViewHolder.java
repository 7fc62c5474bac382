/*
 * Holder for one recommended-app row, with two ImageView and two TextView fields that stay null
 * until filled in. owner keeps the AppRecommendAdapter that created it.
 */
package com.pingan.suixing;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 推荐应用列表项视图缓存
 *
 */
final class ViewHolder
{

    /**
     * 推荐应用列表适配器实例
     */
    final AppRecommendAdapter owner;

    /**
     * 应用头像
     */
    ImageView avatar = null;

    /**
     * 图标
     */
    ImageView icon = null;

    /**
     * 应用名字
     */
    TextView nameText = null;

    /**
     * 应用信息
     */
    TextView infoText = null;

    /**
     * 构造器函数，完成实例初始化
     * 
     * @param adapter
     *            推荐应用列表适配器实例
     */
    ViewHolder(final AppRecommendAdapter adapter)
    {
        this.owner = adapter;
    }
}
