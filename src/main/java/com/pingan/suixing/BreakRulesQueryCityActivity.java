/*
 * Lets the user pick a city from a list built from a JSON string resource and filter it with a
 * search box. initData parses the resource once into allCities and binds an adapter to a
 * pinned-header list. The scroll, item, text, focus and clear helpers each receive this activity
 * so they can work on its fields. showAllCities returns the list, header and adapter to the
 * unfiltered state after a search.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.suixing.adapter.BreakRuleCityAdapter;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.BreakRuleCityBean;
import com.pingan.suixing.view.BreakRuleCityPinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BreakRulesQueryCityActivity extends BaseActivity implements View.OnClickListener {
	BreakRuleCityPinnedHeaderListView cityListView = null;
	List<BreakRuleCityBean> allCities = null;
	List<BreakRuleCityBean> filteredCities = null; //显示在列表上的城市
	BreakRuleCityAdapter cityAdapter = null;
	EditText searchInput = null;
	ImageView clearButton = null; //搜索框的删除按钮
	TextView hintView = null; //搜索结果空的提示
	private final int requestCode = 0x01;
	
	//恢复显示全部城市
	static void showAllCities(BreakRulesQueryCityActivity activity) {
		// Undoes a search by showing the list and hiding the empty-result hint. It inflates and
		// sets a new pinned header, then points both filteredCities and the adapter back at
		// allCities with titles shown.
		activity.cityListView.setVisibility(View.VISIBLE);
		activity.hintView.setVisibility(View.GONE);
		View view = activity.getLayoutInflater().inflate(R.layout.contact_list_expandable_group_item, activity.cityListView, false);
		activity.cityListView.setHeaderView(view);
		activity.filteredCities = activity.allCities;
		activity.cityAdapter.setItems(activity.allCities);
		activity.cityAdapter.setTitleHidden(false);
		activity.cityAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Flattens an array of {province, cities:[{city}]} objects into one bean per city, keeping
	 * resource order. For example, two provinces with three and two cities give five beans.
	 */
	private List<BreakRuleCityBean> parseCities() {
		List<BreakRuleCityBean> list = new ArrayList<BreakRuleCityBean>();
		try {
			JSONArray arrays = new JSONArray(getString(R.string.cities_json));
			for (int index = 0; index < arrays.length(); index++) {
				JSONObject singleObj = arrays.getJSONObject(index);
				String province = singleObj.optString("province");
				JSONArray cities = singleObj.optJSONArray("cities");
				for (int cindex = 0; cindex < cities.length(); cindex++) {
					JSONObject cityObj = cities.getJSONObject(cindex);
					String city = cityObj.optString("city");
					BreakRuleCityBean bean = new BreakRuleCityBean(province, city);
					list.add(bean);
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	protected final void initViews() { }

	@Override
	protected final void initData() {
		((TextView)findViewById(R.id.customheader_name_tv)).setText("城市选择");
		cityListView = (BreakRuleCityPinnedHeaderListView) findViewById(R.id.activity_fast_safecarry_city_gv);
		View view = getLayoutInflater().inflate(R.layout.contact_list_expandable_group_item, cityListView, false);
		cityListView.setHeaderView(view);
		allCities = parseCities();
		// Both fields start as the same list object, which the adapter is built on.
		filteredCities = allCities;
		cityAdapter = new BreakRuleCityAdapter(this, filteredCities);
		cityListView.setAdapter(cityAdapter);
		cityAdapter.setTitleHidden(false);
		cityListView.setOnScrollListener(new BreakRuleCityScrollListener(this));
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		searchInput = ((EditText)findViewById(R.id.activity_fast_safecarry_city_search_et));
		clearButton = ((ImageView)findViewById(R.id.activity_fast_safecarry_city_clear_iv));
		hintView = ((TextView)findViewById(R.id.activity_fast_safecarry_city_hint));
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.customheader_back_iv).setOnClickListener(this);
		searchInput.addTextChangedListener(new CitySearchWatcher(this));
		searchInput.setOnFocusChangeListener(new CityFocusListener(this));
		clearButton.setOnClickListener(new ClearSearchClickListener(this));
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_fast_safecarry_city;
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.customheader_back_iv:
			onBackPressed();
			break;
		default:
			break;
		}
	}

}
