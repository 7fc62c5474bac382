/*
 * Hides the friends screen's loading indicator and shows a confirm dialog with a fixed message,
 * passing true as the third argument where the share screens pass false.
 */
package com.pingan.suixing;

final class WeiboFriendsLoadFailedRunnable implements Runnable {

	final WeiboFriendsListActivity activity;

	WeiboFriendsLoadFailedRunnable(WeiboFriendsListActivity weibofriendslistactivity) {
		activity = weibofriendslistactivity;
	}

	public final void run() {
		activity.hideLoading();
		activity.loaderHelper.showConfirm("\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25", activity, true);
	}
}
