/*
 * Dismisses the two-button dialog it was built with when its button is clicked, and leaves the
 * home activity itself unchanged.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

final class HomeDialogCancelListener implements View.OnClickListener {
    final HomeActivity activity;
    private final TwoButtonDialog dialog;

    HomeDialogCancelListener(HomeActivity activity, TwoButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
