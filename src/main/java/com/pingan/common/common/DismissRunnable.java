/*
 * Runs on the main thread when posted by ConfirmDialogManager.postDismiss. It hides the owner's
 * loading state when the owner is an AbsBaseActivity and dismisses the manager's loading dialog
 * when one is set.
 */
package com.pingan.common.common;

import com.pingan.common.base.AbsBaseActivity;

final class DismissRunnable implements Runnable {
    final ConfirmDialogManager manager;

    DismissRunnable(ConfirmDialogManager confirmDialogManager) {
        this.manager = confirmDialogManager;
    }

    @Override
    public final void run() {
		if (manager.activity instanceof AbsBaseActivity) {
			AbsBaseActivity baseActivity = (AbsBaseActivity) manager.activity;
			baseActivity.hideLoading();
		}
		
		if (manager.loadingDialog != null) {
			manager.loadingDialog.dismiss();
		}
    }
}
