/*
 * A started service with no binding interface; onBind always returns null, so no client can bind
 * to it.
 */
package com.pingan.suixing.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台常驻服务，由启动页保证运行
 */
public class PushService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
