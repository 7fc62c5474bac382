/*
 * Keeps a section title floating over a ListView whose adapter must be a BreakRuleCityAdapter. The
 * header view is not a child of the list: onMeasure sizes it, onLayout resets it to the top and
 * calls updatePinnedHeader, and dispatchDraw paints it after the rows so it covers them.
 * updatePinnedHeader asks the adapter for the first visible row's section type and sets the
 * header's text, visibility and vertical offset.
 */
package com.pingan.suixing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pingan.suixing.adapter.BreakRuleCityAdapter;

public class BreakRuleCityPinnedHeaderListView extends ListView{
	private View headerView = null;
	private BreakRuleCityAdapter adapter = null;
	private int headerWidth = 0;
	private int headerHeight = 0;
	private boolean headerVisible = true;
	
	public BreakRuleCityPinnedHeaderListView(Context context) {
		super(context);
	}
	
	public BreakRuleCityPinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public BreakRuleCityPinnedHeaderListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Type 0 hides the header, 1 pins it at y 0 and 2 pushes it up; other values change nothing.
	 * adapter is dereferenced unchecked, so setAdapter must come before setHeaderView.
	 */
	public final void updatePinnedHeader(int firstVisibleItem) {
		if(headerView != null){
			int type = adapter.getSectionType(firstVisibleItem);
			
			switch(type){
			case 0: // 隐藏悬停标题
				headerVisible = false;
				break;
				
			case 1: // 标题固定在顶部
				adapter.bindTitle(headerView, firstVisibleItem);
				headerVisible = true;
				headerView.layout(0, 0, headerWidth, headerHeight);
				break;
				
			case 2: // 标题随下一分组上推
				adapter.bindTitle(headerView, firstVisibleItem);
				headerVisible = true;
				View v = getChildAt(0);
				if(v != null){
					int bottom = v.getBottom();
					int headerViewHeight = headerView.getHeight();
					int y = 0;
					// Example: header height 50 and first row bottom 30 give y = -20, sliding the
					// header up 20 px.
					if(bottom < headerViewHeight){
						y = bottom - headerViewHeight;
					}
					// Skipping an unchanged offset avoids a layout pass on every call.
					if(headerView.getTop() != y){
						headerView.layout(0, y, headerWidth, y + headerHeight);
					}
				}
				break;
			}
		}
	}
	
	public final void setHeaderView(View view){
		headerView = view;
		requestLayout();
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		
		if(headerView != null && headerVisible){
			drawChild(canvas, headerView, getDrawingTime());
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		if(headerView != null){
			headerView.layout(0, 0, headerWidth, headerHeight);
			updatePinnedHeader(getFirstVisiblePosition());
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		if(headerView != null){
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter = (BreakRuleCityAdapter)adapter;
	}
	
}
