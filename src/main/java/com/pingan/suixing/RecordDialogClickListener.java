/*
 * Confirm-button handler for a TwoButtonDialog on BreakRulesAddRecordActivity: it dismisses the
 * dialog and then finishes the activity.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

/**
 * "确定"按钮
 *
 */
final class RecordDialogClickListener implements View.OnClickListener
{
    /**
     * 添加违章记录页面
     */
    final BreakRulesAddRecordActivity activity;
    
    /**
     * 提示对话框
     */
    private final TwoButtonDialog dialog;

    /**
     * 构造器函数，完成实例初始化
     * 
     * @param activity
     *            添加违章记录页面
     * @param dialog
     *            提示对话框
     */
    RecordDialogClickListener(final BreakRulesAddRecordActivity activity, final TwoButtonDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v)
    {
        // The dialog is dismissed first so that it is not left attached to an activity that is
        // finishing.
        dialog.dismiss();
        activity.finish();
    }
}
