/*
 * Focus listener for the search box of BreakRulesQueryCityActivity that reveals the activity's
 * clear button once the box gains focus.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * 搜索框获取焦点监听器
 */
final class CityFocusListener implements View.OnFocusChangeListener
{
    /**
     * 违章查询城市页面实例
     */
    final BreakRulesQueryCityActivity activity;
    
    /**
     * 构造器函数，完成实例初始化
     * 
     * @param activity
     *            违章查询城市页面实例
     */
    CityFocusListener(final BreakRulesQueryCityActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onFocusChange(final View v, final boolean hasFocus)
    {
        // Losing focus is ignored, so this listener never hides the clear button and leaves it as
        // it was.
        if (hasFocus)
        {
            // 搜索区域获取焦点，则显示清除搜索框按钮
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
