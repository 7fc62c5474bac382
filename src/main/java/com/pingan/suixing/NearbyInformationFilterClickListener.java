/*
 * Applies a category picked from the filter list: it stores the category as selectedCategory and
 * reloads the data.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.AdapterView;

final class NearbyInformationFilterClickListener implements
        AdapterView.OnItemClickListener {
    final NearbyInformationActivity activity;

    NearbyInformationFilterClickListener(NearbyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        // categories holds the values by list position and is cast to String here.
        activity.selectedCategory = (String) activity.categories.get(position);

        activity.loadData();
    }
}
