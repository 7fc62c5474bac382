/*
 * Sends a click on the bound view through the policy detail activity's onBackPressed, so it acts
 * like the system back key.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * 保单详情返回监听器
 * 
 */
final class PolicyDetailBackListener implements View.OnClickListener
{
    PolicyDetailBackListener(PolicyDetailActivity policydetailactivity)
    {
        super();
        activity = policydetailactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }

    final PolicyDetailActivity activity;
}
