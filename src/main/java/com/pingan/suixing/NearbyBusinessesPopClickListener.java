/*
 * Handles a click on the popup's detail button: it finds the business behind the selected marker
 * and opens the detail screen that matches the activity's type. It finds the business by the title
 * it shares with NearbyBusinessesOverlay, then hides the popup.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;

import com.pingan.suixing.bean.NearbyBusinesBean;

/**
 * 点击弹出框的处理事件
 *
 */
final class NearbyBusinessesPopClickListener implements
        View.OnClickListener {
    final NearbyBusinessesOverlay overlay;

    NearbyBusinessesPopClickListener(NearbyBusinessesOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        int index = 0;
        for (NearbyBusinesBean bean : NearbyInformationActivity.businessList) {

            // The business is found by comparing the selected marker's title with name plus
            // branchName. When titles repeat, the first match wins: if entries 1 and 3 share a
            // title, both markers resolve to index 1.
            if (overlay.overlayItems.get(overlay.selectedIndex).getTitle().equals(bean.name + bean.branchName)) {
                break;
            }
            index++;
        }
        
        // Type 2 passes businessId and category, type 4 passes cityId and businessId, and type 3
        // passes businessId only; any other type opens nothing.
        if (overlay.activity.type == 2) {
            Intent intent = new Intent(overlay.activity.getApplicationContext(),
                    CarBusinessDetailActivity.class);
            intent.putExtra("businessId", NearbyInformationActivity.businessList.get(index).businessId);
            intent.putExtra("category", overlay.activity.category);
            overlay.activity.startActivity(intent);
        }
        else if (overlay.activity.type == 4) {
            Intent intent = new Intent(
                    overlay.activity.getApplicationContext(),
                    ShopConsumeDetailActivity.class);

            intent.putExtra("cityId", NearbyInformationActivity.businessList.get(index).cityId);
            intent.putExtra("businessId",
                    NearbyInformationActivity.businessList.get(index).businessId);
            overlay.activity.startActivity(intent);
        }else if(overlay.activity.type == 3){
            Intent intent = new Intent(
                    overlay.activity.getApplicationContext(),
                    SpecialMerchantDetailActivity.class);
            intent.putExtra("businessId",
                    NearbyInformationActivity.businessList.get(index).businessId);
            overlay.activity.startActivity(intent);
            
        }
        
        // The popup is hidden in every case, including types that open no screen.
        overlay.activity.popView.setVisibility(View.GONE);
    }

}
