/*
 * Click handler that closes the BreakRuleDetailActivity it holds, acting as that page's back
 * button whichever view was clicked.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * 返回
 *
 */
final class RuleDetailBackListener implements View.OnClickListener
{
    /**
     * 违章详情页面
     */
    final BreakRuleDetailActivity activity;

    /**
     * 构造器函数，完成实例初始化
     * 
     * @param activity
     *            当前页面实例
     */
    RuleDetailBackListener(final BreakRuleDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v)
    {
        activity.finish();
    }
}
