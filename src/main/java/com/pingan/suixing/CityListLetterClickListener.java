/*
 * Jumps the city list to the first entry whose title equals the tapped letter, ignoring case.
 * Before searching, it shows the letter in floatingTitle, restarts the 1000 ms sideBarListener
 * delay, and stores the letter as keyword.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * @Title 字母点击跳转
 */
final class CityListLetterClickListener implements AdapterView.OnItemClickListener {

	final CityListActivity activity;
	CityListLetterClickListener(CityListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		String letter = ((TextView) view).getText().toString();
		activity.floatingTitle.setText(letter);
		activity.floatingTitle.setVisibility(View.VISIBLE);
		activity.handler.removeCallbacks(activity.sideBarListener);
		activity.handler.postDelayed(activity.sideBarListener, 1000L);
		activity.keyword = letter;

		// j stops at the first match; with no match it ends equal to size() and the list does not
		// move.
		int j = 0;
		for (; j < activity.displayCities.size(); j++) {
			if (activity.displayCities.get(j).title.equalsIgnoreCase(letter)) {
				break;
			}
		}
		if (j < activity.displayCities.size()) {
			activity.pinnedListView.setSelection(j);
		}
	}

}
