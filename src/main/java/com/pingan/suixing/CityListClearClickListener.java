package com.pingan.suixing;

import android.view.View;

/**
 * 清除按钮
 * 
 */
final class CityListClearClickListener implements View.OnClickListener {
    final CityListActivity activity;

    CityListClearClickListener(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Delegates to closeSearchPanel, so this button keeps no search state of its own.
        CityListActivity.closeSearchPanel(activity);
    }
}
