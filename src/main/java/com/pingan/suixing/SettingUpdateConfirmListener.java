/*
 * Confirm button of the update dialog. It dismisses the dialog first, then reads the update URL
 * from the activity's versionInfo result and opens it through SettingActivity.openUpdateUrl, just
 * as the plain update click does.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

/**
 * 程序更新确定监听器
 * 
 */
final class SettingUpdateConfirmListener implements View.OnClickListener
{
    SettingUpdateConfirmListener(SettingActivity settingactivity, TwoButtonDialog twobuttondialog)
    {
        super();
        activity = settingactivity;
        dialog = twobuttondialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
        String updateURL;
        updateURL = activity.versionInfo.getResult().getUpdateURL();
        SettingActivity.openUpdateUrl(activity, updateURL);
        return;
    }

    final SettingActivity activity;
    private final TwoButtonDialog dialog;
}
