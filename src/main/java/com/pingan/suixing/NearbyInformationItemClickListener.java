/*
 * Opens the detail screen for the tapped nearby result, choosing the screen by the activity's
 * searchType. Each row maps by its position to the static NearbyInformationActivity.businessList.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class NearbyInformationItemClickListener implements
        AdapterView.OnItemClickListener {
    final NearbyInformationActivity activity;

    NearbyInformationItemClickListener(NearbyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // A null list, or a position at or past the list size, is ignored.
        if (NearbyInformationActivity.businessList != null && position < NearbyInformationActivity.businessList.size()) {

            // Type 2 sends businessId and category to the car business detail, type 3 sends
            // businessId to the special merchant detail, and type 4 sends businessId and cityId to
            // the shop consume detail; other types do nothing.
            if (activity.searchType == 2) {
                String businessId = NearbyInformationActivity.businessList.get(position).businessId;
                Intent intent = new Intent(activity.getApplicationContext(),
                        CarBusinessDetailActivity.class);
                intent.putExtra("businessId", businessId);
                intent.putExtra("category", activity.category);
                activity.startActivity(intent);
            } else if (activity.searchType == 3) {
                String businessId = NearbyInformationActivity.businessList.get(position).businessId;
                Intent intent = new Intent(activity.getApplicationContext(),
                        SpecialMerchantDetailActivity.class);
                intent.putExtra("businessId", businessId);
                activity.startActivity(intent);
            } else if (activity.searchType == 4) {
                String businessId = NearbyInformationActivity.businessList.get(position).businessId;
                String cityId = NearbyInformationActivity.businessList.get(position).cityId;

                Intent intent = new Intent(activity.getApplicationContext(),
                        ShopConsumeDetailActivity.class);
                intent.putExtra("businessId", businessId);
                intent.putExtra("cityId", cityId);
                activity.startActivity(intent);
            }
        }
    }
}
