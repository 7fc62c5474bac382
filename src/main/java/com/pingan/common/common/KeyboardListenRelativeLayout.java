/*
 * Tracks soft keyboard visibility by comparing each layout pass's bottom edge with the tallest
 * bottom seen so far, and keeps the result in keyboardShown.
 */
package com.pingan.common.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 继承RelativeLayout用来检测键盘的改变，如输入框获得焦点弹出软键盘，输入框失去焦点收起软键盘
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

	public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public KeyboardListenRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	private boolean initialized = false;
	private boolean keyboardShown = false;
	private int fullHeight;
	private OnKeyboardListener listener;

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (!initialized) {
			initialized = true;
			// The first layout pass sets the baseline; later passes can only raise it, so
			// fullHeight is the largest bottom seen.
			fullHeight = bottom;
			if (listener != null) {
				OnKeyboardListener current = listener;
			}
		} else {
			fullHeight = fullHeight < bottom ? bottom : fullHeight;
		}

		// 布局高度小于记录的最大高度时认为软键盘已弹出
		if (initialized && fullHeight > bottom) {
			keyboardShown = true;
			if (listener != null) {
				OnKeyboardListener current = listener;
			}
		}
		// Example: with fullHeight 1920, a bottom of 1200 marks the keyboard shown, and a later
		// pass with bottom back at 1920 clears it here.
		if (initialized && keyboardShown && fullHeight == bottom) {
			keyboardShown = false;
			if (listener != null) {
				OnKeyboardListener current = listener;
			}
		}
	}
}
