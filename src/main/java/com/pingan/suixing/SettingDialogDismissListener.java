/*
 * Closes the given dialog and exits the app through the settings activity.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

/**
 * 对话框关闭监听器
 * 
 */
final class SettingDialogDismissListener implements View.OnClickListener
{
    SettingDialogDismissListener(SettingActivity settingactivity, TwoButtonDialog twobuttondialog)
    {
        super();
        activity = settingactivity;
        dialog = twobuttondialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Both steps run only while the activity is not finishing and the dialog exists and is
        // still showing, so a repeated tap after dismissal does nothing.
        if(!activity.isFinishing() && dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
            activity.exitApp();
        }
    }

    final SettingActivity activity;
    private final TwoButtonDialog dialog;
}
