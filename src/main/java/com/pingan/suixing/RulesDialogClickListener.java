/*
 * Confirm-button handler for a TwoButtonDialog on BreakRulesInfoListActivity: it dismisses the
 * dialog and then finishes the list page.
 */
package com.pingan.suixing;

import android.view.View;

import com.pingan.common.view.TwoButtonDialog;

/**
 * 返回上一页
 *
 */
final class RulesDialogClickListener implements View.OnClickListener
{
    /**
     * 违章信息列表页面实例
     */
    final BreakRulesInfoListActivity activity;

    /**
     * 提示对话框
     */
    private final TwoButtonDialog dialog;
    
    /**
     * 构造器函数，完成实例初始化
     * 
     * @param activity
     *            违章信息列表页面实例
     * @param dialog
     *            提示对话框
     */
    RulesDialogClickListener(final BreakRulesInfoListActivity activity, final TwoButtonDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v)
    {
        // The dialog is dismissed before finish so that it does not stay attached to an activity
        // that is closing.
        dialog.dismiss();
        activity.finish();
    }
}
