/*
 * Shows the network_error string in a confirm dialog through the detail screen's loaderHelper,
 * passing false as the last argument; being a Runnable, it can be posted to run later.
 */
package com.pingan.suixing;

/**
 * @Title 登录错误提示
 */
final class CarBusinessLoginErrorRunnable implements Runnable {

	final CarBusinessDetailActivity activity;
	CarBusinessLoginErrorRunnable(CarBusinessDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		activity.loaderHelper.showConfirm(activity.getString(R.string.network_error), activity, false);
	}

}
