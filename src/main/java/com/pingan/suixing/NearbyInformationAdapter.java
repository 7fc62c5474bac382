/*
 * Supplies the category list of the nearby-information screen, one row per string with a text
 * label and an icon. Rows are recycled through a holder stored in each view's tag. The row whose
 * text equals the activity's selectedCategory gets the highlighted icon and text colour, and every
 * other row gets the plain pair.
 */
package com.pingan.suixing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

final class NearbyInformationAdapter extends BaseAdapter
{

    /**
     * The raw List is stored as a List of strings. Each element is later passed to setText and
     * compared with selectedCategory.
     */
    public NearbyInformationAdapter(NearbyInformationActivity nearbyinformationactivity, Context context, List list)
    {
        super();
        activity = nearbyinformationactivity;
        items = null;
        inflater = null;
        items = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount()
    {
        int i = 0;
        // A null or empty list reports zero rows.
        if(items != null && items.size() > 0)
        {
            i = items.size();
        }
        return i;
    }

    @Override
    public final Object getItem(int i)
    {
        return null;
    }

    @Override
    public final long getItemId(int i)
    {
        long l = 0L;
        return l;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        NearbyInformationHolder nearbyinformationholder;
        if (view == null) {
            nearbyinformationholder = new NearbyInformationHolder(this);
            // A new row view is inflated only when there is none to recycle. Its two child views
            // are looked up once and kept in the holder.
            view = inflater.inflate(0x7f030049, null);
            nearbyinformationholder.text = (TextView)view.findViewById(0x7f0a0129);
            nearbyinformationholder.icon = (ImageView)view.findViewById(0x7f0a012a);
            view.setTag(nearbyinformationholder);
        } else
        {
            nearbyinformationholder = (NearbyInformationHolder)view.getTag();
        }
        nearbyinformationholder.text.setText(items.get(i));
        // 当前选中的分类高亮显示
        if(activity.selectedCategory.equals(items.get(i)))
        {
            nearbyinformationholder.icon.setBackgroundResource(0x7f0200b4);
            nearbyinformationholder.text.setTextColor(activity.getResources().getColor(0x7f050006));
        } else
        {
            nearbyinformationholder.icon.setBackgroundResource(0x7f0200b3);
            nearbyinformationholder.text.setTextColor(activity.getResources().getColor(0x7f050001));
        }
        return view;
    }

    final NearbyInformationActivity activity;
    private List<String> items;
    private LayoutInflater inflater;
}
