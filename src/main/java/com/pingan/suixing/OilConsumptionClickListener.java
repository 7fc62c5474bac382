/*
 * Routes clicks on the fuel-consumption screen by view id: one id closes the screen, and the other
 * opens the new fuel-record screen for a result with request code 1.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;

/**
 * 油耗页面点击事件监听器
 * 
 */
final class OilConsumptionClickListener implements View.OnClickListener
{
    OilConsumptionClickListener(OilConsumptionActivity oilconsumptionactivity)
    {
        super();
        activity = oilconsumptionactivity;
    }

    @Override
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        case 2131362174: 
            activity.finish();
        // After finish the case falls into default, which only returns. Ids matching neither case
        // are ignored.
        default:
            return;
        
        case 2131362177:
            Intent newrecordactivity = new Intent(activity, NewOilRecordActivity.class);
            activity.startActivityForResult(newrecordactivity, 1);
            return;
        }
    }

    final OilConsumptionActivity activity;
}
