/*
 * Backs a sectioned city list in which consecutive items with the same title form one section.
 * getView shows each row's content and shows the title only on a section's first row, unless
 * titles are hidden. getSectionType and bindTitle let a pinned header view find where a section
 * ends and which title to display. A list replaced through setItems only reaches the view after
 * notifyDataSetChanged.
 */
package com.pingan.suixing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.suixing.R;
import com.pingan.suixing.bean.BreakRuleCityBean;

import java.util.List;

/**
 * API机动车违规查询城市列表适配器
 */
public final class BreakRuleCityAdapter extends BaseAdapter {

    private Context context = null;
    private List<BreakRuleCityBean> items = null;
    private LayoutInflater inflater = null;
    private BreakRuleCityBean currentItem = null;
    /**
     * When true, every row hides its title, which overrides the section logic in getView.
     */
    private boolean titleHidden = false;

    public BreakRuleCityAdapter(Context context, List<BreakRuleCityBean> items) {
        super();
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * 取指定位置的分组类型：0 无数据，1 同组，2 下一项属于另一分组
     * 
     * @param position
     * @return
     */
    public int getSectionType(int position) {
        int type = 0;
        if (getCount() == 0) {
            return type;
        } else {
            // Negative positions return 0 before getItem is reached, because items.get would throw
            // for them.
            if (position < 0) {
                return type;
            } else {
                // Compares each item with the next one: for titles A, A, B, positions 0, 1 and 2
                // give 1, 2 and 1. The last position, or any position past the end, gives 1
                // because getItem returns null for the following index. Null titles never give 2.
                boolean titleDifferent = false;
                type = 1;
                BreakRuleCityBean item1 = (BreakRuleCityBean) this.getItem(position);
                BreakRuleCityBean item2 = (BreakRuleCityBean) this.getItem(position + 1);
                if (item1 != null && item2 != null) {
                    String title1 = item1.getTitle();
                    String title2 = item2.getTitle();
                    if (title1 != null && title2 != null && !title1.equals(title2)) {
                        titleDifferent = true;
                    }
                }
                if (titleDifferent) {
                    type = 2;
                }
                return type;
            }
        }
    }

    /**
     * 将指定位置的分组标题设置到悬停头部视图
     * 
     * @param headerView
     * @param checkPosition
     */
    public void bindTitle(View headerView, int checkPosition) {
        // checkPosition must be in range; outside it getItem returns null and this line throws. An
        // empty title leaves the header text unchanged.
        String title = ((BreakRuleCityBean) this.getItem(checkPosition)).getTitle();
        if (!TextUtils.isEmpty(title)) {
            TextView tv = (TextView) headerView.findViewById(R.id.list_header_title);
            tv.setText(title);
        }
    }

    public void setItems(List<BreakRuleCityBean> items) {
        this.items = items;
    }

    /**
     * 设置区域title是否隐藏
     * 
     * @param titleHidden
     */
    public void setTitleHidden(boolean titleHidden) {
        this.titleHidden = titleHidden;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Only the upper bound is checked; a negative position reaches items.get and throws.
        return items != null && position < getCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        BreakRuleCityViewHolder holder; 
        
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_break_rule_city_list_cell, null);
            
            holder = new BreakRuleCityViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.city_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.city_text);
            
            convertView.setTag(holder);
        } else {
            holder = (BreakRuleCityViewHolder) convertView.getTag();
        }

        // Overwritten on every call; it only holds the row being bound.
        currentItem = (BreakRuleCityBean) getItem(position);
        
        holder.contentView.setText(currentItem.getContent());
        
        if (titleHidden) {
            holder.titleView.setVisibility(View.GONE);
            return convertView;
        }

        // The title shows on row 0 and wherever it differs from the previous row's title. For A,
        // A, B, rows 0 and 2 show A and B and row 1 hides its title. If either title is null, the
        // header stays hidden.
        boolean showTitle = false;
        if (position == 0) {
            showTitle = true;
        } else if (position < 0) {
            showTitle = false;
        } else {
            // 非第一条
            BreakRuleCityBean item1 = (BreakRuleCityBean) this.getItem(position);
            BreakRuleCityBean item2 = (BreakRuleCityBean) this.getItem(position - 1);
            String title1 = item1.getTitle();
            String title2 = item2.getTitle();
            if(title2 != null && title1 != null && !title1.equals(title2)){
                showTitle = true;
            }
        }
        if(showTitle){
            holder.titleView.setText(currentItem.getTitle());
            holder.titleView.setVisibility(View.VISIBLE);
        }else {
            holder.titleView.setVisibility(View.GONE);
        }
        return convertView;
    }

}
