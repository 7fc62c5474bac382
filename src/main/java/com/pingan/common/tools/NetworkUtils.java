/*
 * Reports connectivity by passing the application object AbsInitApplication.app to
 * CommonUtils.isNetworkConnected; the check needs no instance.
 */
package com.pingan.common.tools;

/**
 * 网络状态查询，使用应用实例作为上下文
 */
public final class NetworkUtils {

	private static final NetworkUtils instance = new NetworkUtils();

	public static NetworkUtils getInstance() {
		return instance;
	}

	public static boolean isNetworkAvailable() {
		return CommonUtils.isNetworkConnected(AbsInitApplication.app);
	}
}
