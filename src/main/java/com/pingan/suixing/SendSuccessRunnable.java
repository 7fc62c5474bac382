/*
 * Runnable posted after a successful send. It hides the loading indicator and shows a
 * TwoButtonDialog whose confirm click is handled by SuccessDialogClickListener.
 */
package com.pingan.suixing;

import com.pingan.common.tools.ConstantLookup;
import com.pingan.common.view.TwoButtonDialog;

/**
 * 发送微博信息成功
 *
 */
final class SendSuccessRunnable implements Runnable
{
    /**
     * 消息发送回调函数实例
     */
    final SendCallback parent;
    
    /**
     * 构造器函数，完成实例初始化
     * 
     * @param callback
     *            消息发送回调函数实例
     */
    SendSuccessRunnable(final SendCallback callback)
    {
        parent = callback;
    }

    @Override
    public final void run()
    {
        parent.activity.hideLoading();

        // 显示发送成功提示框，布局和样式按名称查找
        TwoButtonDialog dialog = new TwoButtonDialog(parent.activity,
                ConstantLookup.getIntConstant(parent.activity.getPackageName(), "R.layout.layout_confirm_dialog"),
                ConstantLookup.getIntConstant(parent.activity.getPackageName(), "R.style.dialog"), false);
        dialog.setConfirmText("确定");
        dialog.setMessage("发送微博信息成功！");
        // The listener receives both this runnable and the dialog, so it can dismiss the dialog
        // and reach the activity through parent.parent.
        dialog.setConfirmClickListener(new SuccessDialogClickListener(this, dialog));
        dialog.show();
    }
}
