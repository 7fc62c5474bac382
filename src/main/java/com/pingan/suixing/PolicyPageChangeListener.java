/*
 * Runs on each page selection. It records the position, then either shows the loader, starts
 * loading that policy, or hides the loader.
 */
package com.pingan.suixing;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

/**
 * 保单详情页面变换监听器
 * 
 */
final class PolicyPageChangeListener implements ViewPager.OnPageChangeListener
{
    PolicyPageChangeListener(PolicyDetailActivity policydetailactivity)
    {
        super();
        activity = policydetailactivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public final void onPageSelected(int position)
    {
        // The fling listener also reads currentPosition to detect the first and last page.
        activity.currentPosition = position;
        
        TextView policyTextView = (TextView)((View)activity.views.get(position)).findViewById(0x7f0a0089);
        // An empty policy text view means the page has not been filled yet. A page that is neither
        // loading nor marked loaded gets a loadPolicy call. A page that is loaded but still empty
        // triggers nothing.
        if(policyTextView.getText().toString().equals(""))
        {
            // 获取加载中的图标状态
            if(activity.loading[position])
            {
                activity.showLoading();
            } else
            {
                // 只有未加载时，才再次加载
                if(!activity.loaded[position])
                    activity.loadPolicy(position);
            }
        } else
        {
            activity.hideLoading();
        }
    }

    final PolicyDetailActivity activity;
}
