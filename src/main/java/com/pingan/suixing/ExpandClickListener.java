/*
 * Click handler that toggles the app description between a four-line preview and its full length.
 * It uses activity.loaded as the expanded flag, which ExpandAllClickListener also sets.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 点击“展开更多”按钮响应
 *
 */
final class ExpandClickListener implements View.OnClickListener
{
    /**
     * 应用推荐详情页面实例
     */
    final AppRecommendDetailActivity activity;
    
    /**
     * 构造器函数，完成实例初始化
     * 
     * @param activity
     *            应用推荐详情页面实例
     */
    ExpandClickListener(final AppRecommendDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View arg0)
    {
        Button btnExpand = (Button) activity.findViewById(R.id.appdesc_expand);
        // The flag is flipped first, and its new value picks the branch. Starting from false, a
        // click sets it to true, lifts the line limit and hides the button. Starting from true, a
        // click sets it to false and restores four lines with the expand label.
        activity.loaded = !activity.loaded;
        if (!activity.loaded)
        {
            btnExpand.setText("展开更多");
            ((TextView) activity.findViewById(R.id.appdesc)).setMaxLines(4);
        }
        else
        {
            btnExpand.setText("收起");
            btnExpand.setVisibility(View.GONE);
            ((TextView) activity.findViewById(R.id.appdesc)).setMaxLines(Integer.MAX_VALUE);
        }
    }
}
