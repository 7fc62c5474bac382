/*
 * Reads the app's first install time in epoch milliseconds from PackageManager, returning -1 if
 * the lookup throws.
 */
package com.c.a;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 获取应用安装时间
 */
final class InstallTimeReader {
	static long getInstallTime(Context context) {
		long installTime = -1;

		try {
			installTime = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES).firstInstallTime;
		} catch (Exception e) {
		}

		return installTime;
	}
}
