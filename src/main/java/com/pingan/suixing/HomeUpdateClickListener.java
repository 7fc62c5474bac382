/*
 * Opens the update URL from the home activity's version-check result. versionCheckBean and its
 * result must be set before a click.
 */
package com.pingan.suixing;

import android.view.View;

final class HomeUpdateClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeUpdateClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String url = activity.versionCheckBean.getResult().getUpdateURL();
        HomeActivity.openUpdateUrl(activity, url);
    }
}
