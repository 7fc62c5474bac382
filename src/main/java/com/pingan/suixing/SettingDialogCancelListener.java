/*
 * Cancel button of a settings-screen two-button dialog. It only dismisses the dialog and leaves
 * the settings screen and the app as they are.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

/**
 * 对话框取消监听器
 * 
 */
final class SettingDialogCancelListener implements View.OnClickListener
{
    SettingDialogCancelListener(SettingActivity settingactivity, TwoButtonDialog twobuttondialog)
    {
        super();
        activity = settingactivity;
        dialog = twobuttondialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    final SettingActivity activity;
    private final TwoButtonDialog dialog;
}
