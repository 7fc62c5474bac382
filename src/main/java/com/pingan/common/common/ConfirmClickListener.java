/*
 * Click handler for the confirm button of ConfirmDialogManager's dialog. When finishOnConfirm is
 * set it finishes the given activity, then it dismisses the dialog the manager holds.
 */
package com.pingan.common.common;

import android.app.Activity;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final ConfirmDialogManager manager;

    private final boolean finishOnConfirm;
    private final Activity activity;

    ConfirmClickListener(
            ConfirmDialogManager confirmDialogManager, final boolean finishOnConfirm, final Activity activity) {
        this.manager = confirmDialogManager;
        this.finishOnConfirm = finishOnConfirm;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (finishOnConfirm) {
            activity.finish();
        }
        // Reads the manager's field at click time rather than keeping its own dialog reference, so
        // it dismisses whichever dialog is current.
        manager.confirmDialog.dismiss();
    }
}
