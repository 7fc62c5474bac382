/*
 * A ScrollView that never intercepts touch events, so each gesture is passed to its child views
 * instead of being taken over by the scroll view once a drag starts.
 */
package com.pingan.suixing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FeedbackSrollView extends ScrollView {

    public FeedbackSrollView(Context context) {
        super(context);
    }

    public FeedbackSrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedbackSrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 重写onInterceptTouchEvent方法，不拦截触摸事件，交由子视图处理。
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
    
}
