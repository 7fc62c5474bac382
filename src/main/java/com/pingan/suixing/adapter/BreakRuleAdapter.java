/*
 * Feeds a ListView with one row per plate query result, showing the plate number and the city.
 * Each row is inflated once, and its two TextViews are cached in a BreakRuleViewHolder kept as the
 * view's tag.
 */
package com.pingan.suixing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.suixing.R;
import com.pingan.suixing.bean.BreakRulesBean.BreakRuleBean;

import java.util.List;

/**
 * 车牌违章列表适配器
 */
public final class BreakRuleAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports zero rows.
     */
    private List<BreakRuleBean> breakRules = null;
    private LayoutInflater inflater = null;

    public BreakRuleAdapter(Context context, List<BreakRuleBean> items) {
        super();
        this.breakRules = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.breakRules != null && this.breakRules.size() > 0 ? this.breakRules.size() : 0;
    }

    /**
     * Always returns null, so code that reads rows has to use its own copy of the list rather than
     * AdapterView.getItemAtPosition.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        BreakRuleViewHolder holder; 
        
        if (convertView == null) {
            holder = new BreakRuleViewHolder();

            // Inflating with a null parent means the parent's layout params are not applied to the
            // cell's root.
            convertView = inflater.inflate(R.layout.break_rules_list_cell, null);
            holder.plateView = (TextView) convertView.findViewById(R.id.break_rule_plate);
            holder.cityView = (TextView) convertView.findViewById(R.id.break_rule_city);

            convertView.setTag(holder);
        } else {
            holder = (BreakRuleViewHolder) convertView.getTag();
        }

        BreakRuleBean breakRule = this.breakRules.get(position);

        // A null entry leaves the recycled row showing whatever text it last held.
        if (null != breakRule) {
            holder.plateView.setText(breakRule.plateNumber);
            holder.cityView.setText(breakRule.city);
        }

        return convertView;
    }

}
