/*
 * Returns the tapped city to whoever started BreakRulesQueryCityActivity: the row's title goes
 * back as "province" and its content as "city", with result code 1, and then the activity
 * finishes.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.suixing.bean.BreakRuleCityBean;

/**
 * 城市列表选项点击监听
 */
final class CityItemClickListener implements AdapterView.OnItemClickListener {

    final BreakRulesQueryCityActivity activity;
    
    CityItemClickListener(BreakRulesQueryCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        
        // The position indexes filteredCities directly, so that list has to be the one the list
        // view is currently showing.
        String currentProvince = ((BreakRuleCityBean) activity.filteredCities.get(position)).getTitle();
        String currentCity = ((BreakRuleCityBean) activity.filteredCities.get(position)).getContent();
        Intent intent = new Intent();
        intent.putExtra("province", currentProvince);
        intent.putExtra("city", currentCity);
        activity.setResult(1, intent);
        
        activity.finish();
        
    }

}
