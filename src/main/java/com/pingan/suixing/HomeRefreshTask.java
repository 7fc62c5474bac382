/*
 * Runnable that runs the home activity's update check, so the check can be posted or scheduled.
 */
package com.pingan.suixing;

final class HomeRefreshTask implements Runnable {
    final HomeActivity activity;

    HomeRefreshTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.checkUpdate();
    }
}
