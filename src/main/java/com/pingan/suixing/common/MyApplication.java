package com.pingan.suixing.common;

import android.app.Activity;

import com.pingan.common.tools.AbsInitApplication;
import com.pingan.common.view.TwoButtonDialog;
import com.pingan.suixing.R;

/**
 * 应用入口
 */
public class MyApplication extends AbsInitApplication {

	/**
	 * 确认后退出应用
	 */
	public static void showExitDialog(Activity activity) {
		TwoButtonDialog dialog = new TwoButtonDialog(activity, R.layout.layout_confirm_dialog, R.style.dialog, true);
		dialog.setMessage(activity.getString(R.string.exit_message));
		dialog.setLeftText(activity.getString(R.string.positive));
		dialog.setLeftClickListener(new ExitDialogListener(activity, dialog, true));
		dialog.setRightText(activity.getString(R.string.negtive));
		dialog.setRightClickListener(new ExitDialogListener(activity, dialog, false));
		dialog.show();
	}
}
