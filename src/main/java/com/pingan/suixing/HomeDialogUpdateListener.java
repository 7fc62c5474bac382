/*
 * Dismisses the dialog and then opens the update URL held in the activity's version-check result.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

final class HomeDialogUpdateListener implements View.OnClickListener {
    final HomeActivity activity;
    private final TwoButtonDialog dialog;

    HomeDialogUpdateListener(HomeActivity activity, TwoButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // versionCheckBean and its result must be set before the click, because both are
        // dereferenced here.
        String url = activity.versionCheckBean.getResult().getUpdateURL();
        HomeActivity.openUpdateUrl(activity, url);
    }
}
