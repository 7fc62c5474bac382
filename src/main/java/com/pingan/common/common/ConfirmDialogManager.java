/*
 * Manages one confirm dialog for an owning activity and clears the loading state shown over it.
 * showConfirm dismisses any loading dialog and replaces any open confirm dialog with a new one.
 * The new dialog's ConfirmClickListener dismisses it and may finish the activity. hideLoading
 * clears the loading state on the calling thread, while postDismiss does it on the main thread
 * through DismissRunnable.
 */
package com.pingan.common.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.common.tools.ConstantLookup;
import com.pingan.common.view.LoadingDialog;
import com.pingan.common.view.TwoButtonDialog;

/**
 * 显示确认对话框，并控制所属页面的加载状态
 */ 
public final class ConfirmDialogManager {

    Activity activity;

    TwoButtonDialog confirmDialog;
    LoadingDialog loadingDialog;
    
    public ConfirmDialogManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Bound to the main looper so DismissRunnable runs on the UI thread, whichever thread calls
     * postDismiss.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    
	public final void hideLoading(){
		// Owners that are not an AbsBaseActivity are left unchanged.
		if (activity instanceof AbsBaseActivity) {
			AbsBaseActivity baseActivity = (AbsBaseActivity) activity;
			baseActivity.hideLoading();
		}
	}


    /**
     * Shows confirmDialog with the given message.
     * @param msg
     * @param mActivity
     * @param isNeedFinish finish mActivity when the confirm button is clicked
     */
    public final void showConfirm(String msg, final Activity mActivity, final boolean isNeedFinish) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }

        if (null != confirmDialog) {
            confirmDialog.dismiss();
            // Cleared before the finishing check, so a finishing activity leaves no stale dialog
            // reference behind.
            confirmDialog = null;
        }

        if (!mActivity.isFinishing()) {
            // The layout and style ids are looked up with the package name of the manager's own
            // activity, not that of mActivity.
            confirmDialog = new TwoButtonDialog(mActivity, ConstantLookup.getIntConstant(activity.getPackageName(),"R.layout.layout_confirm_dialog"), ConstantLookup.getIntConstant(activity.getPackageName(),
                    "R.style.dialog"), false);
            confirmDialog.setConfirmText("确定");
            confirmDialog.setMessage(msg);
            confirmDialog.setConfirmClickListener(new ConfirmClickListener(this, isNeedFinish, mActivity));
            confirmDialog.show();
        }


    }
    

    public final void postDismiss() {
    	// A null or finishing activity skips the post, so nothing is queued for an activity that
    	// is closing.
    	if(null == activity || activity.isFinishing()) {
    		return;
    	}
    	handler.post(new DismissRunnable(this));
    }
}
