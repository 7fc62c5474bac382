/*
 * Click handler that fully expands the app description: it marks the activity as loaded, removes
 * the line limit on appdesc and hides the appdesc_expand button.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 点击后展开全部描述
 *
 */
final class ExpandAllClickListener implements View.OnClickListener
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
    ExpandAllClickListener(final AppRecommendDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View arg0)
    {
        activity.loaded = true;
        Button btnExpand = (Button) activity.findViewById(R.id.appdesc_expand);
        // The button gets the collapse label before it is hidden, so if it is shown again its text
        // already matches the expanded state.
        btnExpand.setText("收起");
        btnExpand.setVisibility(View.GONE);
        ((TextView) activity.findViewById(R.id.appdesc)).setMaxLines(Integer.MAX_VALUE);
    }
}
