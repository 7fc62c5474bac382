/*
 * Lists violation records with a date, a city and a fine per row, recycling inflated cells through
 * a BreakRuleRecordViewHolder stored as each view's tag. getItem returns null and getItemId
 * returns 0 for every position, so the records can only be reached through the list passed to the
 * constructor.
 */
package com.pingan.suixing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.suixing.R;
import com.pingan.suixing.bean.BreakRuleRecordsBean.BreakRuleRecordDetailBean;

import java.util.List;

/**
 * 车险违章记录列表适配器
 */
public final class BreakRuleRecordsAdapter extends BaseAdapter {

    private List<BreakRuleRecordDetailBean> records = null;
    private LayoutInflater inflater = null;

    public BreakRuleRecordsAdapter(Context context, List<BreakRuleRecordDetailBean> items) {
        super();
        this.records = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.records != null && this.records.size() > 0 ? this.records.size() : 0;
    }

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
        
        BreakRuleRecordViewHolder holder; 
        
        if(convertView == null)
        {
            holder = new BreakRuleRecordViewHolder();

            convertView = inflater.inflate(R.layout.break_rules_records_list_cell, null);
            
            holder.dateView = (TextView) convertView.findViewById(R.id.break_rule_date);
            holder.cityView = (TextView) convertView.findViewById(R.id.break_rule_city);
            holder.fineView = (TextView) convertView.findViewById(R.id.break_rule_fine);

            convertView.setTag(holder);
        }
        else
        {
            holder= (BreakRuleRecordViewHolder) convertView.getTag();
        }

        BreakRuleRecordDetailBean detail = this.records.get(position);

        if (null != detail) {
            // The date is reformatted by turning "T" into a space and dropping its last three
            // characters: a value shaped like yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm. A null
            // date throws here, and a date shorter than three characters makes substring throw.
            String date = detail.date.replace("T", " ");
            holder.dateView.setText(date.substring(0, date.length() - 3));
            holder.cityView.setText(detail.city);
            // Appending to a string turns the fine into text before it reaches setText.
            holder.fineView.setText(detail.fine + "");
        }

        return convertView;
    }

}
