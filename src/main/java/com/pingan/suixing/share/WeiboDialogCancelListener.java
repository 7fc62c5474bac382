/*
 * Forwards a cancel to MyWeiboDialog.onBack, tearing down the web view and closing that dialog;
 * this.dialog is needed because the parameter shadows the field.
 */
package com.pingan.suixing.share;

import android.content.DialogInterface;

final class WeiboDialogCancelListener implements DialogInterface.OnCancelListener{
	final MyWeiboDialog dialog;
	
	WeiboDialogCancelListener(MyWeiboDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
    public final void onCancel(DialogInterface dialog) {
        this.dialog.onBack();
    }
}
