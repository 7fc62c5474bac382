/*
 * Confirm handler for the send-success dialog. It dismisses the dialog, sets result code 1 on
 * WeiboSendMsgActivity and finishes it. That is how the page started by ShareClickListener with
 * request code 0 reports a completed share.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

/**
 * 消息发送成功提示框"确定"按钮监听器
 *
 */
final class SuccessDialogClickListener implements View.OnClickListener
{
    /**
     * 显示发送成功提示框的操作实例
     */
    final SendSuccessRunnable parent;
    
    /**
     * 提示框实例
     */
    private final TwoButtonDialog dialog;

    /**
     * 构造器函数，完成实例初始化
     * 
     * @param dialogRunnable
     *            显示发送成功提示框的操作实例
     * @param dialog
     *            消息发送成功提示框实例
     */
    SuccessDialogClickListener(final SendSuccessRunnable dialogRunnable, final TwoButtonDialog dialog)
    {
        parent = dialogRunnable;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View arg0)
    {
        dialog.dismiss();
        // setResult has to come before finish for the code to reach the caller.
        parent.parent.activity.setResult(1);
        parent.parent.activity.finish();
    }
}
