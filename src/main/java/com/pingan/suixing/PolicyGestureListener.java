/*
 * Shows a toast when the user flings past either end of the policy detail pager, unless the pager
 * holds exactly one page. The base listener's result is returned unchanged.
 */
package com.pingan.suixing;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 手势监听器
 * 
 */
final class PolicyGestureListener extends GestureDetector.SimpleOnGestureListener
{
    PolicyGestureListener(PolicyDetailActivity policydetailactivity)
    {
        super();
        activity = policydetailactivity;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        if(activity.views.size() != 1)
        {   
            // A rightward fling wider than 120 pixels on the first page, for example from x 300 to
            // x 450, shows one toast text. A leftward one on the last page shows the other.
            if(activity.currentPosition == 0 && e2.getX() - e1.getX() > 120F)
            {
                activity.toast.setText("\u5df2\u7ecf\u662f\u7b2c\u4e00\u5f20\u4fdd\u5355");
                activity.toast.show();
            } else
            if(activity.currentPosition == activity.views.size() - 1 && e1.getX() - e2.getX() > 120F)
            {
                activity.toast.setText("\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u5f20\u4fdd\u5355");
                activity.toast.show();
            }
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    final PolicyDetailActivity activity;
}
