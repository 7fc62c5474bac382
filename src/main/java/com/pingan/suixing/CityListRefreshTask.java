package com.pingan.suixing;

/**
 * Runnable wrapper so hideFloatingTitle can be posted or scheduled as a task.
 */
final class CityListRefreshTask implements Runnable {
    final CityListActivity activity;

    CityListRefreshTask(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CityListActivity.hideFloatingTitle(activity);
    }
}
