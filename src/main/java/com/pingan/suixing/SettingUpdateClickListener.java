/*
 * Opens the update URL taken from the settings activity's versionInfo result. versionInfo and its
 * result must already be set when the view is clicked.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * 程序更新点击监听器
 * 
 */
final class SettingUpdateClickListener implements View.OnClickListener
{
    SettingUpdateClickListener(SettingActivity settingactivity)
    {
        super();
        activity = settingactivity;
    }

    @Override
    public final void onClick(View view)
    {
        String updateURL = activity.versionInfo.getResult().getUpdateURL();
        SettingActivity.openUpdateUrl(activity, updateURL);
        return;
    }

    final SettingActivity activity;
}
