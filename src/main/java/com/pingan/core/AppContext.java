/*
 * Holds the context and resources that MyApplication.onCreate stores through init; until init
 * runs, both are null.
 */
package com.pingan.core;

import android.content.Context;
import android.content.res.Resources;

/**
 * 网络层使用的全局上下文
 */
public final class AppContext {

	public static Context context;

	public static Resources resources;

	/** true 时请求由线程池执行，否则进入单线程队列 */
	public static boolean threaded = false;

	public static void init(Context ctx) {
		context = ctx;
		resources = ctx.getResources();
	}
}
