/*
 * Dismisses the two-button dialog it was built with when its button is clicked, and leaves the
 * nearby businesses map activity unchanged.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

final class NearbyBusinessesDialogCancelListener implements View.OnClickListener {
    final NearbyBusinessesMapActivity activity;
    private final TwoButtonDialog dialog;

    NearbyBusinessesDialogCancelListener(NearbyBusinessesMapActivity activity, TwoButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
