/*
 * A Gallery that moves one item per swipe: onFling turns the swipe direction into a single left or
 * right key press and returns false instead of flinging.
 */
package com.pingan.suixing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class OneGallery extends Gallery {

	public OneGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// 每次滑动只切换一项
		boolean direction = e2.getX() > e1.getX();
		int key = direction ? KeyEvent.KEYCODE_DPAD_LEFT
				: KeyEvent.KEYCODE_DPAD_RIGHT;
		onKeyDown(key, null);
		return false;
	}

}
