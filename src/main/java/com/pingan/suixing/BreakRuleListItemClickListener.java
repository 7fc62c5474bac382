/*
 * Opens BreakRulesInfoListActivity when a row of the query list is tapped, passing the tapped
 * position as "index" and the fixed value 1 as "activityType" in the intent extras.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 列表选项点击监听
 */
final class BreakRuleListItemClickListener implements AdapterView.OnItemClickListener {

    final BreakRulesQueryListActivity activity;
    
    BreakRuleListItemClickListener(BreakRulesQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The intent is started from the activity, not from the application context, so no
        // new-task flag is needed.
        Intent intent = new Intent(activity.getApplicationContext(), BreakRulesInfoListActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("activityType", 1);
        activity.startActivity(intent);
    }

}
