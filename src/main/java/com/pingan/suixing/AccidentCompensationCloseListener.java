/*
 * Finishes the AccidentCompensationActivity it holds whenever the view it is attached to is
 * clicked.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * @Title 关闭界面
 */
final class AccidentCompensationCloseListener implements View.OnClickListener {

	final AccidentCompensationActivity activity;
	AccidentCompensationCloseListener(AccidentCompensationActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
