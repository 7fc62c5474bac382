/*
 * Feeds the policy detail pager from a list of prebuilt page views. Each view is added to the
 * container when instantiated, returned as its own key, and removed again on destroy.
 */
package com.pingan.suixing;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 保单详情adpater类
 * 
 */
final class PolicyPagerAdapter extends PagerAdapter
{
    public PolicyPagerAdapter(PolicyDetailActivity policydetailactivity, List list)
    {
        super();
        activity = policydetailactivity;
        views = list;
    }

    @Override
    public final void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        viewgroup.removeView((View)views.get(i));
    }

    @Override
    public final int getCount()
    {
        int i;
        // Returns 0 while the activity's views field is null. Otherwise it counts the list passed
        // to the constructor.
        if(activity.views == null)
            i = 0;
        else
            i = views.size();
        return i;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewgroup, int i)
    {
        viewgroup.addView((View)views.get(i));
        return views.get(i);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj)
    {
        // Identity is enough here because instantiateItem returns the page view itself as the key.
        if(view == obj)
            return true;
        else
            return false;
    }

    final PolicyDetailActivity activity;
    List views;
}
