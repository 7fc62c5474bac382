/*
 * Shows the activity's policyRecords, one row per record with its policy id. Count, items and row
 * views all read the activity's list directly at call time.
 */
package com.pingan.suixing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.suixing.bean.PolicyRecordList;

/**
 * 保单查询列表adpter
 * 
 */
final class PolicyQueryAdapter extends BaseAdapter
{
    public PolicyQueryAdapter(PolicyQueryActivity policyqueryactivity, Context context)
    {
        super();
        activity = policyqueryactivity;
        this.context = context;
    }

    @Override
    public final int getCount()
    {
        return activity.policyRecords.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return (PolicyRecordList.PolicyRecordBean)activity.policyRecords.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The row id is just the position.
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // A view is inflated only when none is passed in for recycling. The text view lookup still
        // runs on every call.
        if(view == null)
        {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
            view = inflater.inflate(0x7f03003d, null);
        }
        TextView policyTextView = (TextView)view.findViewById(0x7f0a0089);
        policyTextView.setText(((PolicyRecordList.PolicyRecordBean)activity.policyRecords.get(i)).getPolicyId());
        return view;
    }

    final PolicyQueryActivity activity;
    private Context context;
}
