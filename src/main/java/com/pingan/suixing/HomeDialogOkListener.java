/*
 * Confirms leaving the home screen: a click dismisses the dialog and then calls exitApp on the
 * activity.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

final class HomeDialogOkListener implements View.OnClickListener {
    final HomeActivity activity;
    private final TwoButtonDialog dialog;

    HomeDialogOkListener(HomeActivity activity, TwoButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // This acts only while the activity is not finishing and the dialog is still showing, so a
        // repeat tap after dismissal does nothing.
        if (activity.isFinishing() == false) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                activity.exitApp();
            }
        }
    }
}
