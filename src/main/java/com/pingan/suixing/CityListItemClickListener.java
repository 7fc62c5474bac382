package com.pingan.suixing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * @Title 城市列表点击事件
 */
final class CityListItemClickListener implements AdapterView.OnItemClickListener {

	final CityListActivity activity;
	CityListItemClickListener(CityListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Taps are ignored while displayCities is null or empty.
		if (null == activity.displayCities || activity.displayCities.size() == 0 || activity.displayCities.size() < position) {
			return;
		}
		// The keyboard is hidden before the result is set; the city name is returned under "cityname"
		// with RESULT_OK.
		activity.hideSearchKeyboard();
		Intent data = new Intent();
		data.putExtra("cityname", activity.displayCities.get(position).cityName);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

}
