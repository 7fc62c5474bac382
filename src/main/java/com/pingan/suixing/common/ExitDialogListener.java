/*
 * Serves both buttons of the exit dialog. Each button dismisses the dialog first; only the one
 * built with exit true then calls exitApp, and only when the activity is an AbsBaseActivity.
 */
package com.pingan.suixing.common;

import android.app.Activity;
import android.view.View;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.common.view.TwoButtonDialog;

/**
 * 退出对话框的按钮：关闭对话框，确认时退出应用
 */
final class ExitDialogListener implements View.OnClickListener {
	final Activity activity;
	private final TwoButtonDialog dialog;
	private final boolean exit;

	ExitDialogListener(Activity activity, TwoButtonDialog dialog, boolean exit) {
		this.activity = activity;
		this.dialog = dialog;
		this.exit = exit;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		if (exit && activity instanceof AbsBaseActivity) {
			((AbsBaseActivity) activity).exitApp();
		}
	}
}
