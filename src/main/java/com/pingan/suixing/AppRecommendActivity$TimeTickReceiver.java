package com.pingan.suixing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 用于监听TimeTick事件的调度程序，每分钟执行一次
 * 超过一小时未刷新时重新获取session并刷新页面。
 *
 */
public class AppRecommendActivity$TimeTickReceiver extends BroadcastReceiver {

	final AppRecommendActivity activity;
	
	public AppRecommendActivity$TimeTickReceiver(AppRecommendActivity act) {
		activity = act;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Ignores any other action.
		if (!Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
			return;
		}
		// 3600000000000 ns is 3600 s, one hour. Checked once per tick, so a refresh fires up to a
		// minute after the hour. If init was never sent, the value is still -1 and the first tick
		// refreshes.
		if(System.nanoTime() - activity.lastRefreshNanos < 3600000000000L){
			//不需要刷新
			return;
		}
		//请求参数归零
		activity.currentPage = 1;
		// Paging state goes back to its starting values and the list is emptied before a new
		// session is fetched.
		activity.totalPages = 0;
		activity.pageSize = 15;
		activity.apps.clear();
		if(activity.adapter!=null){
			activity.adapter.notifyDataSetChanged();	
		}
		activity.footerMode = 2;
		// Stamped here as well, since requestInit stamps only when it sends, so this runs at most
		// about once an hour, online or not.
		activity.lastRefreshNanos = System.nanoTime();
		activity.requestInit();
	}
}
