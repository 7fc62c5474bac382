/*
 * Moves from the splash screen to HomeActivity and finishes the splash so back does not return to
 * it. If the activity is already finishing when the runnable fires, nothing is started.
 */
package com.pingan.suixing;

import android.content.Intent;

final class SplashHomeRunnable implements Runnable {

	final SplashActivity activity;

	SplashHomeRunnable(SplashActivity splashactivity) {
		activity = splashactivity;
	}

	@Override
	public final void run() {
        if (!activity.isFinishing()) {
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
	}
}
