/*
 * Confirm side of the policy delete dialog. It closes the dialog, removes the record at the
 * pressed row position through the query activity, and then asks the activity to refresh its
 * policy list, in that order.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

/**
 * 删除保单监听器
 */
final class PolicyDeleteListener implements View.OnClickListener
{
    PolicyDeleteListener(PolicyQueryItemLongClickListener policyqueryitemlongclicklistener, TwoButtonDialog twobuttondialog, int i)
    {
        super();
        listener = policyqueryitemlongclicklistener;
        dialog = twobuttondialog;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
        PolicyQueryActivity.removeRecord(listener.activity, position);
        listener.activity.refreshPolicyList();
    }

    final PolicyQueryItemLongClickListener listener;
    private final TwoButtonDialog dialog;
    private final int position;
}
