/*
 * Closes the compensation help screen by finishing its activity when the bound view is clicked.
 */
package com.pingan.suixing;

import android.view.View;

final class CompensationHelpCloseListener implements View.OnClickListener {
    final CompensationHelpActivity activity;

    CompensationHelpCloseListener(CompensationHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
