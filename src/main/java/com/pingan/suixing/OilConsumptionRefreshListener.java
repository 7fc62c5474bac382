/*
 * Reloads the fuel-consumption list on click. The loading indicator is shown first, then the
 * record list request is issued.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * 油耗页面刷新监听器
 * 
 */
final class OilConsumptionRefreshListener implements View.OnClickListener
{
    OilConsumptionRefreshListener(OilConsumptionActivity oilconsumptionactivity)
    {
        super();
        activity = oilconsumptionactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.showLoading();
        activity.requestRecordList();
        return;
    }

    final OilConsumptionActivity activity;
}
