/*
 * Item-click handler for the rules list that opens BreakRuleDetailActivity and passes the clicked
 * row's position under the "index" extra.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 传递点击的内容
 *
 */
final class RuleItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * 违章信息列表页面实例
     */
    final BreakRulesInfoListActivity activity;
    
    /**
     * 构造器函数，完成实例初始化
     * 
     * @param activity
     *            违章信息列表页面实例
     */
    RuleItemClickListener(final BreakRulesInfoListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        Intent intent = new Intent(activity.getApplicationContext(), BreakRuleDetailActivity.class);
        // Only the position is sent, not the row's data or the id argument, so the receiving page
        // depends on the index alone.
        intent.putExtra("index", position);
        activity.startActivity(intent);
    }
}
