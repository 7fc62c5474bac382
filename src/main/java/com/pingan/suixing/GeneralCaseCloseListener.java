/*
 * Finishes the general-case compensation activity when the bound view is clicked, which closes
 * that screen.
 */
package com.pingan.suixing;

import android.view.View;

final class GeneralCaseCloseListener implements View.OnClickListener {
    final GeneralCaseCompensationActivity activity;

    GeneralCaseCloseListener(GeneralCaseCompensationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
