/*
 * Turns a long press on a fuel-consumption details row into a delete confirmation. It builds a
 * two-button dialog whose confirm side deletes the pressed row and whose cancel side only closes
 * the dialog.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.AdapterView;

import com.pingan.common.tools.ConstantLookup;
import com.pingan.common.view.TwoButtonDialog;

/**
 * 油耗详情item长按删除监听器
 * 
 */
final class OilConsumptionLongClickListener
    implements AdapterView.OnItemLongClickListener
{

    OilConsumptionLongClickListener(OilConsumptionDetailsActivity oilconsumptiondetailsactivity)
    {
        super();
        activity = oilconsumptiondetailsactivity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3)
    {
        // The layout and style ids are resolved by resource name through ConstantLookup with the
        // package name, instead of being referenced directly.
        TwoButtonDialog dialog = new TwoButtonDialog(activity,
            ConstantLookup.getIntConstant(activity.getPackageName(),
                "R.layout.layout_confirm_dialog"),ConstantLookup
                .getIntConstant(activity.getPackageName(),
                    "R.style.dialog"), true);
        dialog.setLeftText("确定");
        dialog.setRightText("取消");
        dialog.setMessage("确定要删除该条油耗记录？");
        dialog.setLeftClickListener(new OilConsumptionDeleteListener(this, dialog, position));
        dialog.setRightClickListener(new OilConsumptionCancelListener(this, dialog));
        dialog.show();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }

    final OilConsumptionDetailsActivity activity;
}
