/*
 * Closes the other-business screen with finish when the bound view is clicked, without going
 * through onBackPressed.
 */
package com.pingan.suixing;

import android.view.View;

/**
 * 其他业务页面返回监听器
 * 
 */
final class OtherBusinessBackListener implements View.OnClickListener
{
    OtherBusinessBackListener(OtherBusinessActivity otherbusinessactivity)
    {
        super();
        activity = otherbusinessactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final OtherBusinessActivity activity;
}
