/*
 * Opens the policy detail screen for a tapped row. It passes only the row position under
 * "policy_position" and no record data.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 保单查询item点击监听器
 * 
 */
final class PolicyQueryItemClickListener implements AdapterView.OnItemClickListener
{
    PolicyQueryItemClickListener(PolicyQueryActivity policyqueryactivity)
    {
        super();
        activity = policyqueryactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
    {
        Intent intent = new Intent(activity, PolicyDetailActivity.class);
        intent.putExtra("policy_position", position);
        activity.startActivity(intent);
        return;
    }

    final PolicyQueryActivity activity;
}
