/*
 * Opens the nearby-business map for the shop shown on the consumption detail screen. It passes the
 * store name, latitude and longitude from shopDetail under businessName, businessLatitude and
 * businessLongitude, so shopDetail must be loaded before the click.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;

/**
 * 商家消费详情地图按钮监听器
 * 
 */
final class ShopConsumeMapClickListener implements View.OnClickListener
{
    ShopConsumeMapClickListener(ShopConsumeDetailActivity shopconsumedetailactivity)
    {
        super();
        activity = shopconsumedetailactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity.getApplicationContext(), NearbyBusinessMapActivity.class);
        intent.putExtra("businessName", activity.shopDetail.storeName);
        intent.putExtra("businessLatitude", activity.shopDetail.latitude);
        intent.putExtra("businessLongitude", activity.shopDetail.longitude);
        activity.startActivity(intent);
        return;
    }

    final ShopConsumeDetailActivity activity;
}
