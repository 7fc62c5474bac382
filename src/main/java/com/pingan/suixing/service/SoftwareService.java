/*
 * Downloads one package named by the start intent's url extra on a worker thread and saves it
 * under AbsInitApplication.storageDir. Each stage is posted as a numbered message to a
 * SoftwareServiceHandler on the main looper: 0 carries text, 3 marks a new progress step, 2
 * carries the finished File and 4 marks failure. Message 3 has no payload; the current percent is
 * held only in the package-private lastProgress field. onStartCommand must run first, because run
 * relies on the url, handler and notification it prepares, and installApk then opens a saved file
 * in the system installer.
 */
package com.pingan.suixing.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;

import com.pingan.common.cache.BitmapStore;
import com.pingan.common.tools.AbsInitApplication;
import com.pingan.suixing.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包，在通知栏显示进度，完成后交给安装程序
 */
public class SoftwareService extends Service implements Runnable {

	/**
	 * Highest percent reported so far, 0 to 100; run posts a progress message only when this
	 * rises.
	 */
	int lastProgress;
	NotificationManager notificationManager;
	int notifyId = 1001;
	/**
	 * Set by the first accepted start, so later start commands are ignored for the life of this
	 * instance.
	 */
	boolean started;
	Bitmap bitmap;
	RemoteViews remoteViews;
	String appName;
	Notification notification;

	private String url;
	private String imageUrl;
	private SoftwareServiceHandler handler;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent or any start after the first is skipped, so one instance downloads only
		// one package.
		if (intent != null && !started) {
			started = true;
			appName = intent.getStringExtra("name");
			url = intent.getStringExtra("url");
			imageUrl = intent.getStringExtra("imgurl");
			// The handler runs on the main looper, so messages posted from the download thread are
			// handled on the UI thread.
			handler = new SoftwareServiceHandler(this, Looper.getMainLooper(), getApplicationContext());
			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// The download channel is registered before the notification that names it is built.
			notificationManager.createNotificationChannel(
					new NotificationChannel("download", appName, NotificationManager.IMPORTANCE_LOW));
			remoteViews = new RemoteViews(getPackageName(), R.layout.downloadsoftware_layout);
			notification = new Notification.Builder(this, "download").setSmallIcon(R.drawable.ic_launcher)
					.setContentTitle(appName).setOngoing(true).build();
			// Message 0 carries text for the user, here the start notice with the app name.
			handler.obtainMessage(0, "开始下载" + appName).sendToTarget();
			// The network work runs off the main thread; run reads url, imageUrl, appName and
			// handler, all set above.
			new Thread(this).start();
		}
		// START_NOT_STICKY keeps the system from recreating the service with a null intent after
		// it is killed.
		return START_NOT_STICKY;
	}

	/**
	 * 下载安装包，按百分比报告进度
	 */
	@Override
	public void run() {
		// The icon is fetched before the download starts, and only when a non-empty image url was
		// given.
		if (imageUrl != null && imageUrl.length() > 0) {
			bitmap = BitmapStore.loadFromUrl(imageUrl);
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(12000);
			connection.setReadTimeout(12000);
			// getContentLength returns -1 when the server sends no length, which the progress
			// formula below treats as unknown.
			int total = connection.getContentLength();
			File dir = new File(AbsInitApplication.storageDir);
			dir.mkdirs();
			// The file is named after the url's last path segment, e.g. a url ending in
			// /files/1001.apk is saved as 1001.apk.
			File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				long done = 0;
				for (int n; (n = in.read(buffer)) != -1; ) {
					out.write(buffer, 0, n);
					done += n;
					// Example: 4096000 of 8192000 bytes gives 409600000 / 8192000 = 50; done is a
					// long so done * 100 does not overflow on large files, and an unknown length
					// keeps progress at 0.
					int progress = total > 0 ? (int) (done * 100 / total) : 0;
					// Many reads round to the same percent, so at most 100 progress messages go
					// out.
					if (progress > lastProgress) {
						lastProgress = progress;
						handler.obtainMessage(3).sendToTarget();
					}
				}
			} finally {
				// Closing in finally releases the file and the response stream even when a read or
				// write throws.
				out.close();
				in.close();
			}
			// Posted only after both streams are closed, so the file is complete when message 2
			// delivers it.
			handler.obtainMessage(2, file).sendToTarget();
		} catch (Exception e) {
			// Any failure, from a malformed url to an I/O error, posts 4 and then a text message
			// naming the app.
			handler.obtainMessage(4).sendToTarget();
			handler.obtainMessage(0, appName + "下载失败").sendToTarget();
		}
	}

	/**
	 * 打开安装程序
	 */
	static void installApk(File file, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Uri.fromFile gives a file uri, and the package archive MIME type lets the installer
		// claim the intent.
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// NEW_TASK is required because the context passed in need not be an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
