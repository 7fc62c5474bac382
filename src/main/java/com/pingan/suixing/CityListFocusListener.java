/*
 * Shows the city search panel when the search box gains focus, but only if the box holds text that
 * is not blank.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * 搜索框的焦点改变监听器
 * 
 */
final class CityListFocusListener implements View.OnFocusChangeListener {
    final CityListActivity activity;

    CityListFocusListener(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Losing focus changes nothing, and the panel keeps whatever visibility it had.
        if (hasFocus) {
            activity.searchPanel.setVisibility(View.VISIBLE);
            String key = activity.searchEdit.getText().toString().trim();
            if (key == null || key.length() == 0) {
                activity.searchPanel.setVisibility(View.INVISIBLE);
            }
        }
    }
}
