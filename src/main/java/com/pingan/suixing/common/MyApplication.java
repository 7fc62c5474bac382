/*
 * Application entry point. At startup it stores itself in AppContext and creates the IWXAPI and
 * BMapManager objects, which are kept in static fields for the life of the process. It also offers
 * a device id lookup and an exit confirmation dialog.
 */
package com.pingan.suixing.common;

import android.app.Activity;
import android.content.Context;

import com.baidu.mapapi.BMapManager;
import com.pingan.common.tools.CommonUtils;
import com.pingan.core.AppContext;
import com.pingan.suixing.share.MyWeibo;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.weibo.sdk.android.a_2;

import com.pingan.common.tools.AbsInitApplication;
import com.pingan.common.view.TwoButtonDialog;
import com.pingan.suixing.R;

/**
 * 应用入口
 */
public class MyApplication extends AbsInitApplication {

	/** 微博授权，未登录时为无效令牌 */
	public static a_2 accessToken = new a_2("", "0");

	public static MyWeibo mWeibo = new MyWeibo();

	/** 微信接口 */
	public static IWXAPI api;

	/** 地图管理 */
	public static BMapManager mBMapMan;

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs right after super.onCreate and before any other object is created, so
		// AppContext.context is already set for code such as BaiduLocationManager.
		AppContext.init(this);
		api = new IWXAPI(this);
		mBMapMan = new BMapManager();
	}

	public static String getDeviceId(Context context) {
		return CommonUtils.getDeviceId(context);
	}

	/**
	 * 确认后退出应用
	 */
	public static void showExitDialog(Activity activity) {
		TwoButtonDialog dialog = new TwoButtonDialog(activity, R.layout.layout_confirm_dialog, R.style.dialog, true);
		dialog.setMessage(activity.getString(R.string.exit_message));
		dialog.setLeftText(activity.getString(R.string.positive));
		// The left button confirms and exits the app; the right button only dismisses the dialog.
		dialog.setLeftClickListener(new ExitDialogListener(activity, dialog, true));
		dialog.setRightText(activity.getString(R.string.negtive));
		dialog.setRightClickListener(new ExitDialogListener(activity, dialog, false));
		dialog.show();
	}
}
