/*
 * Cancel button of the delete dialog that the fuel-consumption long-press listener builds. It only
 * dismisses the dialog, so no record is removed.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

/**
 * 取消删除监听器
 * 
 */
final class OilConsumptionCancelListener implements View.OnClickListener
{
    OilConsumptionCancelListener(OilConsumptionLongClickListener oilconsumptionlongclicklistener, TwoButtonDialog twobuttondialog)
    {
        super();
        listener = oilconsumptionlongclicklistener;
        dialog = twobuttondialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    final OilConsumptionLongClickListener listener;
    private final TwoButtonDialog dialog;
}
