/*
 * Filters the city list as the search text changes, and swaps the activity's list view for the
 * matches or for a no-result message. Each change hides the letter list, resets matchedCities and
 * sets the searching flag; blank text falls back to showSearchResults. afterTextChanged then shows
 * or hides the search panel by the same blank test.
 */
package com.pingan.suixing;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pingan.suixing.bean.CityBean;

import java.util.ArrayList;

/**
 * 搜索框的关键字监听器
 * 
 */
final class CityListSearchWatcher implements TextWatcher {
    final CityListActivity activity;

    CityListSearchWatcher(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        CityListActivity.hideLetterList(activity);
        // The text is read back from searchEdit and trimmed, so spaces alone count as blank.
        String keyword = activity.searchEdit.getText().toString().trim();
        activity.matchedCities = new ArrayList<CityBean>();
        if (keyword == null || keyword.equals("")) {
            activity.searching = false;

            activity.showSearchResults();
        } else {
            activity.searching = true;

            // With no cities loaded, matchedCities stays empty and neither the list nor the title
            // view is updated.
            if (activity.allCities != null && activity.allCities.size() > 0) {
                // 遍历查询所有城市，找到匹配的
                for (CityBean eachCity : activity.allCities) {

                    // Entries titled 热门城市 are never matched.
                    if (!eachCity.title.equals("热门城市")) {
                        // A city matches when the keyword is a substring of cityName or quhao as
                        // typed, or of pinyin in lower case; for example "BJ" becomes "bj" for the
                        // pinyin test only.
                        if (eachCity.cityName.indexOf(keyword) != -1
                                || eachCity.quhao.indexOf(keyword) != -1
                                || eachCity.pinyin.indexOf(keyword.toLowerCase()) != -1) {
                            activity.matchedCities.add(eachCity);
                        }
                    }
                }
                activity.displayCities = activity.matchedCities;

                if (activity.matchedCities.size() > 0) {
                    activity.titleView.setVisibility(View.GONE);
                    activity.pinnedListView.setVisibility(View.VISIBLE);
                    activity.cityAdapter.setCities(activity.displayCities);
                    // Section titles and the pinned header are switched off, so the matches show
                    // as one flat list.
                    activity.cityAdapter.setTitleHidden(true);
                    activity.pinnedListView.setHeaderView(null);
                    activity.cityAdapter.notifyDataSetChanged();
                } else {
                    activity.pinnedListView.setVisibility(View.GONE);
                    activity.titleView.setVisibility(View.VISIBLE);
                    activity.titleView.setText("抱歉，无搜索结果！");
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String key = activity.searchEdit.getText().toString().trim();

        if (key != null && !key.equals("")) {
            activity.searchPanel.setVisibility(View.VISIBLE);
        } else {
            activity.searchPanel.setVisibility(View.INVISIBLE);
        }
    }
}
