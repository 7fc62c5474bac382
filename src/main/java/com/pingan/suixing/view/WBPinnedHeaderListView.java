/*
 * Pins a section title to the top of a ListView that uses a PinnedHeadFriendsAdapter. The header
 * is measured, laid out and drawn by hand rather than added as a child, so dispatchDraw paints it
 * over the rows. Each onLayout resets it to the top and calls updatePinnedHeader. That method uses
 * the adapter's section type for the first visible row to choose between hidden, fixed and pushed
 * up, and refreshes the header text with setTitle.
 */
package com.pingan.suixing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pingan.suixing.adapter.PinnedHeadFriendsAdapter;

public class WBPinnedHeaderListView extends ListView{
	private View headerView = null;
	private PinnedHeadFriendsAdapter adapter = null;
	private int headerWidth = 0;
	private int headerHeight = 0;
	private boolean headerVisible = true;
	
	public WBPinnedHeaderListView(Context context) {
		super(context);
	}
	
	public WBPinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public WBPinnedHeaderListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * The adapter must already be set; a section type outside 0 to 2 leaves headerVisible and the
	 * header position as they were.
	 */
	public final void updatePinnedHeader(int firstVisibleItem) {
		if(headerView != null){
			int type = adapter.getSectionType(firstVisibleItem);
			
			switch(type){
			case 0: // 隐藏悬停标题
				headerVisible = false;
				break;
				
			case 1: // 标题固定在顶部
				adapter.setTitle(headerView, firstVisibleItem);
				headerVisible = true;
				headerView.layout(0, 0, headerWidth, headerHeight);
				break;
				
			case 2: // 标题随下一分组上推
				adapter.setTitle(headerView, firstVisibleItem);
				headerVisible = true;
				View v = getChildAt(0);
				if(v != null){
					int bottom = v.getBottom();
					int headerViewHeight = headerView.getHeight();
					int y = 0;
					// With a 48 px header and the first row ending at 16, y becomes -32, moving
					// the header up by the overlap.
					if(bottom < headerViewHeight){
						y = bottom - headerViewHeight;
					}
					if(headerView.getTop() != y){
						headerView.layout(0, y, headerWidth, y + headerHeight);
					}
				}
				break;
			}
		}
	}
	
	public final void setHeaderView(View headerView){
		this.headerView = headerView;
		requestLayout();
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		
		// After a type 0 row, headerVisible stays false until updatePinnedHeader sees type 1 or 2.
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
		this.adapter = (PinnedHeadFriendsAdapter)adapter;
	}

}
