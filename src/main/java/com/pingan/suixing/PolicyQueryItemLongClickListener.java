/*
 * Turns a long press on a policy row into a delete confirmation. Its confirm button removes that
 * row's record, and its cancel button only closes the dialog.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.AdapterView;

import com.pingan.common.tools.ConstantLookup;
import com.pingan.common.view.TwoButtonDialog;

/**
 * 保单查询item长按删除监听器
 * 
 */
final class PolicyQueryItemLongClickListener
    implements AdapterView.OnItemLongClickListener
{
    PolicyQueryItemLongClickListener(PolicyQueryActivity policyqueryactivity)
    {
        super();
        activity = policyqueryactivity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3)
    {
        // The dialog layout and style are found by resource name through ConstantLookup with the
        // package name.
        TwoButtonDialog removeDialog = new TwoButtonDialog(activity,
            ConstantLookup.getIntConstant(activity.getPackageName(),
                "R.layout.layout_confirm_dialog"),ConstantLookup
                .getIntConstant(activity.getPackageName(),
                    "R.style.dialog"), true);
        removeDialog.setLeftText("确定");
        removeDialog.setRightText("取消");
        removeDialog.setMessage("确定要删除该条保单记录？");
        removeDialog.setLeftClickListener(new PolicyDeleteListener(this, removeDialog, position));
        removeDialog.setRightClickListener(new PolicyDeleteCancelListener(this, removeDialog));
        removeDialog.show();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }

    final PolicyQueryActivity activity;
}
