/*
 * Lists OilRecord entries and writes each one's date, mileage, price, cost and fuel consumption
 * into the name, count, code, stock and distance views, in that order. Recycled cells are reused,
 * but each getView looks up all five views again and stores a fresh BusinessItemViewHolder as the
 * tag.
 */
package com.pingan.suixing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.suixing.R;
import com.pingan.suixing.model.OilRecord;

import java.util.List;

public final class BusinessItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must not be null: getCount, getItem and getView all use it directly.
     */
    private List<OilRecord> items;

    public BusinessItemAdapter(Context context, List<OilRecord> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException from List.get.
        return (OilRecord) this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        if(convertView == null)
        {
            // Only new cells are inflated; a recycled convertView keeps its layout and just
            // receives new text.
            convertView = LayoutInflater.from(context).inflate(R.layout.business_item_cell, null);
        }

        // initialize
        BusinessItemViewHolder cell = new BusinessItemViewHolder();

        cell.nameView = (TextView) convertView.findViewById(R.id.business_item_name);
        cell.nameView.setText(this.items.get(position).getDate());

        cell.countView = (TextView) convertView.findViewById(R.id.business_item_count);
        // Appending to a string turns each numeric value into text before setText.
        cell.countView.setText(this.items.get(position).getMileage() + "");

        cell.codeView = (TextView) convertView.findViewById(R.id.business_item_code);
        cell.codeView.setText(this.items.get(position).getPrice() + "");

        cell.stockView = (TextView) convertView.findViewById(R.id.business_item_stock);
        cell.stockView.setText(this.items.get(position).getCost() + "");

        cell.distanceView = (TextView) convertView.findViewById(R.id.business_item_distance);
        String consumption;
        // A negative consumption shows "不可计算" instead of a number; zero and above are shown as
        // their value.
        if (this.items.get(position).getConsumption() < 0) {
            consumption = "不可计算";
        } else {
            consumption = this.items.get(position).getConsumption() + "";
        }
        cell.distanceView.setText(consumption);

        convertView.setTag(cell);

        return convertView;
    }
}
