/*
 * Shows the details of one recommended app, chosen by the appid extra. When an sid extra is
 * present, the details request is sent at once. Otherwise an init request with device and screen
 * data goes first, and the sid in its reply starts the details request. Both requests use one
 * NetworkRequestHandler and come back to onResponse, which uses requestCode to drop stale replies
 * and requestType to pick the parser. A TimeTickReceiver checks each minute whether an hour has
 * passed since the last request and, if so, clears the screen and starts the init request again.
 */
package com.pingan.suixing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.CommonUtils;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.view.OneGallery;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.AppRemmendDetailsBean;
import com.pingan.suixing.recommend.GsonBeanParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRecommendDetailActivity extends BaseActivity implements ResponseCallback{

	private String sid;
	private String appId;
	AppRemmendDetailsBean detailsBean;
	private OneGallery gallery;
	private NetworkRequestHandler netRequest;
	
	ImageAdapter adapter;
	
	String[] screenUrls;
	/**
	 * Incremented before every request and sent with it; onResponse ignores any reply whose code
	 * no longer matches, so only the latest request updates the screen.
	 */
	int requestCode = 20000;
	boolean loaded = false;
	/**
	 * Marks which request is in flight: 1 for the init request, 2 for the details request;
	 * onResponse branches on this value.
	 */
	private int requestType = 0;
	
	/**
	 * Holds the System.nanoTime() value of the latest request, and stays -1 until one is sent.
	 */
	long lastRequestTime = -1;
	/**
	 * In nanoseconds: 60 × 1000 × 1000 × 1000 × 60 = 3,600,000,000,000, which is one hour.
	 */
	private final long refreshInterval = (long) (60L * 1000L * 1000L * 1000L * 60L);
	
	/**
	 * Holds this activity so the broadcast callback can reach its fields and views.
	 */
	TimeTickReceiver timeTickReceiver = new TimeTickReceiver(this);

	@Override
	protected final void initViews() {
		if (getIntent() != null) {
			sid = getIntent().getExtras().getString("sid");
			appId = getIntent().getExtras().getString("appid");
		
			// Without an appid, no request is sent and the time-tick receiver is not registered.
			if (TextUtils.isEmpty(appId)) {
				return;
			}
			// A known sid skips the init step.
			if (!TextUtils.isEmpty(sid)) {
				requestDetails();
			} else {
				requestInitInfo();
			}
			
			// ACTION_TIME_TICK arrives once a minute while the receiver is registered; onDestroy
			// unregisters it.
			IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK); 
			this.registerReceiver(timeTickReceiver, filter);
		}
	}
	
	private void requestDetails() {
		// With no network, only a confirm dialog is shown and requestCode is left unchanged.
		if (!CommonUtils.isNetworkConnected(this)) {
			loaderHelper.showConfirm(getString(R.string.toast_no_net), AppRecommendDetailActivity.this, false);
			return;
		}

		showLoading();

		requestCode++;

		Map<String, String> request = new HashMap<String, String>();
		request.put("sid", sid);
		request.put("appid", appId);
		// Recording the time here restarts the one-hour window that TimeTickReceiver checks.
		lastRequestTime = System.nanoTime();
		requestType = 2;
		netRequest.dispatchRequest(request, UrlStringLoader.getUrl(
				getApplicationContext(), "url_appremmend_detals"), requestCode,
				"url_appremmend_detals.txt", this, true);
	}

	@Override
	protected final void initData() {

		View titleBarLayout = findViewById(R.id.rl_title_bar);
		titleBarLayout.setVisibility(View.VISIBLE);
		findViewById(R.id.menu).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_header)).setText(getString(R.string.pingan_app_title));
		findViewById(R.id.tv_header).setVisibility(View.VISIBLE);

		gallery = (OneGallery) findViewById(R.id.mygallery);

		netRequest = new NetworkRequestHandler(this);
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.appdesc_expand).setOnClickListener(new ExpandClickListener(this));
		findViewById(R.id.expand_screen_layout).setOnClickListener(new ExpandAllClickListener(this));
		findViewById(R.id.open_file_layout).setOnClickListener(new OpenFileClickListener(this));
		findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_appcommend_detail;
	}

	@Override
	public final void onResponse(Object response, int requestCode) {

		hideLoading();

		// Replies to superseded requests are discarded without any dialog, though the loading
		// indicator has already been hidden.
		if (this.requestCode == requestCode) {

			if (response == null) {
				loaderHelper.showConfirm(getString(R.string.toast_no_net), AppRecommendDetailActivity.this, false);
			} else {

				if (requestType == 1) {
					String jsonStr = new String((byte[]) response);
					try {
						JSONObject object = new JSONObject(jsonStr);
						// Only an error value of "0" counts as success; any other value ends here
						// with no message.
						if ("0".equals(object.optString("error"))) {
							sid = object.optString("sid");
							// The literal string "null" is rejected the same way as an empty sid.
							if (!TextUtils.isEmpty(sid) && !"null".equals(sid)) {
								requestDetails();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						loaderHelper.showConfirm(getString(R.string.toast_no_net), AppRecommendDetailActivity.this, false);
					}
				} else if (requestType == 2) {
					String jsonStr = new String((byte[]) response);
					GsonBeanParser gsonParser = new GsonBeanParser();
					detailsBean = (AppRemmendDetailsBean) gsonParser
							.parse(jsonStr);
					if (detailsBean != null && "0".equals(detailsBean.error)) {
						// Always exactly three entries, in screen1, screen2, screen3 order.
						screenUrls = new String[] { detailsBean.screen1,
								detailsBean.screen2, detailsBean.screen3 };
						// The adapter is built once and reused across refreshes, while setAdapter
						// still runs each time to rebind the gallery.
						if (adapter == null) {
							adapter = new ImageAdapter(this, this);
						}
						gallery.setAdapter(adapter);
						
						this.loadImage(detailsBean.appicon, findViewById(R.id.icon_iv), R.drawable.pingan_market_icon_hdpi);
						((TextView) findViewById(R.id.version_name)).setText(detailsBean.appname);
						// filesize is read as a byte count and formatted by showSize.
						if (!TextUtils.isEmpty(detailsBean.filesize)) {
							((TextView) findViewById(R.id.size)).setText("软件大小 : " + showSize(Integer.parseInt(detailsBean.filesize)));
						}
						((TextView) findViewById(R.id.versionstr)).setText("版本 : " + detailsBean.versionname);
						((TextView) findViewById(R.id.numstr)).setText("下载 : " + detailsBean.downloadnum + "次");
						
						// Turns each escaped \% back into a plain % before the text is rendered as
						// HTML.
						String appDescStr = detailsBean.appdesc.replace("\\%","%");
						
						((TextView) findViewById(R.id.appdesc)).setText(Html.fromHtml(appDescStr));
					} else {
						loaderHelper.showConfirm(getString(R.string.toast_no_net), AppRecommendDetailActivity.this, false);
					}
				}
			}
		}
	}
	
	/**
	 * Picks the largest unit that fits and keeps one decimal: 1572864 gives "1.5MB", 2048 gives
	 * "2.0KB", and 500 gives "500.0B".
	 */
	private String showSize(int size) {
		if (size >= 1048576) {
			return String.format("%.1f", size * 1.0 / 1048576) + "MB";
		}
		if (size >= 1024) {
			return String.format("%.1f", size * 1.0 / 1024) + "KB";
		}
		return String.format("%.1f", size * 1.0) + "B";
	}

	/**
	 * Sends the init request whose reply supplies a new sid; TimeTickReceiver also calls it to
	 * start a refresh.
	 */
	public final void requestInitInfo() {
		if (!CommonUtils.isNetworkConnected(this)) {
			loaderHelper.showConfirm(getString(R.string.toast_no_net), AppRecommendDetailActivity.this, false);
			return;
		}

		showLoading();

		requestCode++;

		TelephonyManager tm = (TelephonyManager)this.getSystemService(TELEPHONY_SERVICE);
		String subscriberId = tm.getSubscriberId();
		
		Map<String, String> request = new HashMap<String, String>();
		request.put("imei", CommonUtils.getDeviceId(getApplicationContext()));
		request.put("imsi", subscriberId);
		request.put("sdk", String.valueOf(android.os.Build.VERSION.SDK));
		
		WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		
		// Sent as width*height, for example "1080*1920".
		request.put("screen", String.valueOf(screenWidth)+"*"+String.valueOf(screenHeight));
		request.put("terminal", "android-phone");
		request.put("versionname", "1.0.0");
		request.put("buildversion", "1.0.0");
		request.put("versioncode", "100");
		request.put("phonename", "");
		request.put("channel", "");
		
		// Set just before dispatch, so that onResponse parses the reply as init data.
		requestType = 1;
		netRequest.dispatchRequest(request, UrlStringLoader.getUrl(
				getApplicationContext(), "url_appremmend_init"), requestCode,
				"url_appremmend_init.txt", this, true);
	}
	
	/**
	 * 界面退出时取消广播接收
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(timeTickReceiver);
	}

	public static class TimeTickReceiver extends BroadcastReceiver {

		final AppRecommendDetailActivity activity;
		public TimeTickReceiver(AppRecommendDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent arg1) {
			if (Intent.ACTION_TIME_TICK.equals(arg1.getAction())) {
				// Ticks that arrive within an hour of the last request do nothing.
				if (System.nanoTime() - activity.lastRequestTime < activity.refreshInterval) {
					return;
				} else {
					// Clears the screenshots and every displayed field before refetching, so old
					// details are not shown while the new ones load.
					activity.screenUrls = null;
					if (activity.adapter != null) {
						activity.adapter.notifyDataSetChanged();
					}
					
					activity.findViewById(R.id.icon_iv).setBackgroundResource(R.drawable.pingan_market_icon_hdpi);
					((TextView) activity.findViewById(R.id.version_name)).setText("");
					((TextView) activity.findViewById(R.id.size)).setText("");
					((TextView) activity.findViewById(R.id.versionstr)).setText("");
					((TextView) activity.findViewById(R.id.numstr)).setText("");
					((TextView) activity.findViewById(R.id.appdesc)).setText("");
					
					// Resetting the time here keeps the following ticks quiet for another hour,
					// even if the init request then stops for lack of network.
					activity.lastRequestTime = System.nanoTime();
					activity.requestInitInfo();
				}
			}
		}
		
	}
}
