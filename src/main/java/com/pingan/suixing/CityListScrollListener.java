/*
 * Keeps the city list's pinned header and floating letter title in step with scrolling. The pinned
 * header updates on every scroll. The floating title changes only once cityListLoaded is true and
 * the first visible row's title differs from keyword. In that case the title is shown,
 * sideBarListener is rescheduled for 1000 ms later, and keyword is updated.
 */
package com.pingan.suixing;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.pingan.suixing.view.PinnedHeaderListView;

/**
 * @Title 滚动监听
 */
final class CityListScrollListener implements AbsListView.OnScrollListener {

	final CityListActivity activity;
	CityListScrollListener(CityListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		((PinnedHeaderListView)view).updatePinnedHeader(firstVisibleItem);
		// The header update comes before these returns, so it runs even when there is no data.
		if (null == activity.displayCities || activity.displayCities.size() == 0) {
			return;
		}
		if (!activity.cityListLoaded) {
			return;
		}
		if (null != activity.floatingTitle) {
			// Indexes displayCities by list row, which assumes one entry per row.
			String title = activity.displayCities.get(firstVisibleItem).title;
			if (!TextUtils.isEmpty(title)) {
				if (title.equals(activity.keyword)) {
					
				} else {
					activity.floatingTitle.setText(title);
					activity.floatingTitle.setVisibility(View.VISIBLE);
					activity.handler.removeCallbacks(activity.sideBarListener);
					activity.handler.postDelayed(activity.sideBarListener, 1000L);
					activity.keyword = title;
				}
			}
			
		}
	}

}
