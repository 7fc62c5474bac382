/*
 * Confirm button of the delete dialog on the fuel-consumption details list. It closes the dialog,
 * then asks the details activity to delete the record at the row position captured when the long
 * press happened.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

/**
 * 删除确认监听器
 * 
 */
final class OilConsumptionDeleteListener implements View.OnClickListener
{
    OilConsumptionDeleteListener(OilConsumptionLongClickListener oilconsumptionlongclicklistener, TwoButtonDialog twobuttondialog, int i)
    {
        super();
        listener = oilconsumptionlongclicklistener;
        dialog = twobuttondialog;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
        OilConsumptionDetailsActivity.deleteRecord(listener.activity, position);
    }

    final OilConsumptionLongClickListener listener;
    private final TwoButtonDialog dialog;
    private final int position;
}
