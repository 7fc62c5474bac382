/*
 * Runs on the given looper and turns message codes into actions on the owning service. Code 2
 * installs the downloaded file, code 4 drops the notification, code 3 redraws the progress
 * notification, and code 0 shows msg.obj as a short toast. All state lives on the service
 * (progress, started flag, notification parts), so code 3 carries no data and reads lastProgress
 * from the service.
 */
package com.pingan.suixing.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.pingan.suixing.R;

import java.io.File;

final class SoftwareServiceHandler extends Handler {
	final SoftwareService service;
	private Context context;

	public SoftwareServiceHandler(SoftwareService service, Looper loop,
			Context context) {
		super(loop);
		this.service = service;
		this.context = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// download finished: install the downloaded file
		case 2:
			service.lastProgress = 0;
			service.notificationManager.cancel(service.notifyId);
			// For code 2, msg.obj must be a File; any other type throws ClassCastException here.
			SoftwareService.installApk((File) msg.obj, context);
			service.started = false;
			break;
		// download failed
		case 4:
			service.notificationManager.cancel(service.notifyId);
			service.started = false;
			break;

		// download progress update
		case 3:
			// Falls back to the launcher icon when the service has no bitmap.
			if (service.bitmap != null) {
				service.remoteViews.setImageViewBitmap(R.id.notice_icon,
						service.bitmap);
			} else {
				service.remoteViews.setImageViewResource(R.id.notice_icon,
						R.drawable.ic_launcher);
			}

			service.remoteViews.setTextViewText(R.id.notice_total_progressTV,
					service.appName);
			service.remoteViews.setTextViewText(R.id.notice_progressTV, "已下载"
					+ service.lastProgress + "%");
			// The bar's maximum is 100, so lastProgress is a percent: 45 fills 45 of 100 and reads
			// "已下载45%".
			service.remoteViews.setProgressBar(R.id.notice_progressBar, 100,
					service.lastProgress, false);

			service.notification.contentView = service.remoteViews;
			// Reusing notifyId replaces the existing notification instead of stacking a new one.
			service.notificationManager
					.notify(service.notifyId, service.notification);
			break;

		// show a toast message
		case 0:
			// msg.obj must be non-null; codes without a case are ignored.
			Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}

}
