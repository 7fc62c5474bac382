/*
 * Cancel side of the policy delete dialog that the policy-list long-press listener builds. It only
 * dismisses the dialog and leaves the list and its records unchanged.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

/**
 * 取消保单删除监听器
 * 
 */
final class PolicyDeleteCancelListener implements View.OnClickListener
{
    PolicyDeleteCancelListener(PolicyQueryItemLongClickListener policyqueryitemlongclicklistener, TwoButtonDialog twobuttondialog)
    {
        super();
        listener = policyqueryitemlongclicklistener;
        dialog = twobuttondialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    final PolicyQueryItemLongClickListener listener;
    private final TwoButtonDialog dialog;
}
