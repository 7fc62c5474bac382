/*
 * Closes the given two-button dialog, then runs the new fuel-record activity's onBackPressed, so
 * one tap both hides the dialog and steps back from the screen.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

/**
 * 加油记录取消返回的监听器
 * 
 */
final class NewOilRecordCancelListener implements android.view.View.OnClickListener
{
    NewOilRecordCancelListener(NewOilRecordActivity newoilrecordactivity, TwoButtonDialog twobuttondialog)
    {
        super();
        activity = newoilrecordactivity;
        dialog = twobuttondialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
        activity.onBackPressed();
    }

    final NewOilRecordActivity activity;
    private final TwoButtonDialog dialog;
}
