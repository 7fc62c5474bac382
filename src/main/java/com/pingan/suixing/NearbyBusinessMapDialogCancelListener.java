/*
 * Dismisses the two-button dialog it was built with when its button is clicked, and leaves the
 * nearby business map activity unchanged.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

final class NearbyBusinessMapDialogCancelListener implements View.OnClickListener {
    final NearbyBusinessMapActivity activity;
    private final TwoButtonDialog dialog;

    NearbyBusinessMapDialogCancelListener(NearbyBusinessMapActivity activity, TwoButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
