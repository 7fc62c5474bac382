/*
 * Finishes the license plate modify activity when the bound view is clicked, which closes that
 * screen.
 */
package com.pingan.suixing;

import android.view.View;

final class LicensePlateModifyCloseListener implements View.OnClickListener {
    final LicensePlateModifyActivity activity;

    LicensePlateModifyCloseListener(LicensePlateModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();       
    }
}
