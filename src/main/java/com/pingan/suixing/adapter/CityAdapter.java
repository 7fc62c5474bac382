/*
 * Backs a sectioned list of CityBean entries, in which consecutive entries with equal titles form
 * a section headed by that title, and each row shows cityName. getSectionType and bindTitle let a
 * pinned header find section ends and show the current title, and setTitleHidden turns off all row
 * titles. After setCities, the list view only updates once notifyDataSetChanged is called.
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
import com.pingan.suixing.bean.CityBean;

import java.util.List;

/**
 * 城市列表适配器
 */
public final class CityAdapter extends BaseAdapter {

	private Context context = null;
	private List<CityBean> cities = null;
	private LayoutInflater inflater = null;
	private CityBean currentCityBean = null;
	private boolean titleHidden = false;

	public CityAdapter(Context context, List<CityBean> listBeans) {
		super();
		this.context = context;
		this.cities = listBeans;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	/**
	 * 取指定位置的分组类型：0 无数据，1 同组，2 下一项属于另一分组
	 * @param position
	 * @return
	 */
	public int getSectionType(int position) {
		int type = 0;
		if (getCount() == 0) {
			return type;
		} else {
			if (position < 0) {
				return type;
			} else {
				// For titles A, A, B, positions 0, 1 and 2 return 1, 2 and 1. The last position
				// returns 1 because getItem gives null for the next index, and 0 comes back only
				// for an empty list or a negative position.
				boolean bl = false;
				type = 1;
				CityBean item1 = (CityBean) this.getItem(position);
				CityBean item2 = (CityBean) this.getItem(position + 1);
				if (item1 != null && item2 != null) {
					String title1 = item1.title;
					String title2 = item2.title;
					if (title1 != null && title2 != null
							&& !title1.equals(title2)) {
						bl = true;
					}
				}
				if (bl) {
					type = 2;
				}
				return type;
			}
		}
	}
	
	/**
	 * 将指定位置的分组标题设置到悬停头部视图
	 * @param headerView
	 * @param checkPosition
	 */
	public void bindTitle(View headerView, int checkPosition) {
		// Throws if checkPosition is out of range, since getItem then returns null. An empty title
		// keeps the header's current text.
		String title = ((CityBean) this.getItem(checkPosition)).title;
		if (!TextUtils.isEmpty(title)) {
			TextView tv = (TextView) headerView.findViewById(R.id.list_header_title);
			tv.setText(title);
		}
	}
	

	public void setCities(List<CityBean> cities) {
		this.cities = cities;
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
		return cities != null ? cities.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Negative positions pass this check and make cities.get throw.
		if (cities == null || position >= getCount()) {
			return null;
		}

		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CityViewHolder holder; 
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_car_adhibition_select_city_list_cell, null);
			holder = new CityViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.city_title);
			holder.nameView = (TextView) convertView.findViewById(R.id.city_text);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}

		// A field rather than a local, but it is rewritten on each call and only read within that
		// call.
		currentCityBean = (CityBean) this.getItem(position);

		holder.nameView.setText(currentCityBean.cityName);
		if (titleHidden) {
			holder.titleView.setVisibility(View.GONE);
			return convertView;
		}

		// Row 0 always shows its title. Later rows show it only when it differs from the previous
		// row's non-null title, so A, A, B shows headers on rows 0 and 2.
		boolean showTitle = false;
		if (position == 0) {
			showTitle = true;
		} else if (position < 0) {
			showTitle = false;
		} else {
			// 非第一条
			CityBean item1 = (CityBean) this.getItem(position);
			CityBean item2 = (CityBean) this.getItem(position - 1);
			String title1 = item1.title;
			String title2 = item2.title;
			if(title2 != null && title1 != null && !title1.equals(title2)){
				showTitle = true;
			}
		}
		if (showTitle) {
			holder.titleView.setText(currentCityBean.title);
			holder.titleView.setVisibility(View.VISIBLE);
		} else {
			holder.titleView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
