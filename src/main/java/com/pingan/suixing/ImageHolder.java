package com.pingan.suixing;

import android.widget.ImageView;

/**
 * view holder
 */
final class ImageHolder 
{
    /**
     * 图片适配器
     */
    final ImageAdapter adapter;

    /**
     * 图片显示实例
     */
    ImageView image;

    /**
     * 构造器
     * @param adapter 图片适配器
     */
    ImageHolder(final ImageAdapter adapter)
    {
        // Holds the screen_image view of one recycled gallery row.
        this.adapter = adapter;
    }
}
