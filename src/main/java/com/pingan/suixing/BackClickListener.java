/*
 * Click handler that closes the given AppRecommendDetailActivity, so whichever view it is set on
 * acts as a back button.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * 退出当前ACTIVITY
 *
 */
final class BackClickListener implements View.OnClickListener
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
    BackClickListener(final AppRecommendDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View arg0)
    {
        // The clicked view is ignored, and every click finishes the same activity.
        activity.finish();
    }
}
