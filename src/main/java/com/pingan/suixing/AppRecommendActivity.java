/*
 * Shows a paged list of recommended apps through a chain of requests. requestInit sends device
 * details to get a session id, a good reply calls requestList, and each returned page is appended
 * to apps and shown through AppRecommendAdapter. requestDownload asks for appId's link; its reply
 * is reported back and the file path is opened with ACTION_VIEW. Every reply reaches onResponse,
 * which chooses a parser by requestType and drops any reply whose seq differs from requestSeq. A
 * TIME_TICK receiver resets paging and restarts the chain once an hour has passed.
 */
package com.pingan.suixing;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.CommonUtils;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.AppRemmendBean;
import com.pingan.suixing.bean.AppRemmendBean.AppRemmendDetailBean;
import com.pingan.suixing.recommend.AppRecommendParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRecommendActivity extends BaseActivity implements
		View.OnClickListener, ResponseCallback {

	private ListView listView;
	private View footerView;
	private AnimationDrawable footerAnimation;

	/**
	 * Holds every page returned so far, in order; the adapter is created with this activity and
	 * notified after each append, and the tick receiver clears the list.
	 */
	ArrayList<AppRemmendBean.AppRemmendDetailBean> apps = new ArrayList<AppRemmendBean.AppRemmendDetailBean>();

	AppRecommendAdapter adapter;

	private NetworkRequestHandler requester;
	// 请求类型（0：无请求，1：获取session，2：获取app列表，3：app终端获取下载链接）
	private int requestType = 0;
	private final int initType = 1;
	private final int listType = 2;

	private String sessionId;

	private String downloadId;
	String appId;

	/**
	 * Only the value 1 makes requestList show the footer spinner instead of the loading dialog;
	 * the value 2, set by initViews and the tick receiver, uses the dialog.
	 */
	int footerMode = 2;
	/**
	 * Incremented before each tracked request and passed as that request's seq, so the first
	 * request uses 20001; onResponse ignores a reply for any older request.
	 */
	int requestSeq = 20000;
	int currentPage = 1;
	int totalPages = 0;
	/**
	 * Sent as pageSize; it starts at 15 and takes the server's pagesize from each good page, so a
	 * pagesize of "20" makes later pages ask for 20.
	 */
	int pageSize = 15;

	public boolean active = true;

	AppRemmendBean recommendData;

	boolean hasMoreData = true;
	
	/**
	 * 最后一次刷新的纳秒时间
	 */
	long lastRefreshNanos = -1;
	
	/**
	 * 有效时间间隔。
	 */
	private final long refreshIntervalNanos = 3600000000000L;
	/**
	 * 用于检测是否过了自动刷新的有效时间。
	 */
	AppRecommendActivity$TimeTickReceiver timeTickReceiver = new AppRecommendActivity$TimeTickReceiver(this);

	/**
	 * requestInit uses requester and footerView, which initData creates, so initData must already
	 * have run; onDestroy unregisters the receiver registered here.
	 */
	@Override
	protected final void initViews() {
		footerMode = 2;
		requestInit();
		IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        registerReceiver(timeTickReceiver, filter);
	}

	@Override
	protected final void initData() {
		findViewById(R.id.common_ibtn_back).setVisibility(View.VISIBLE);
		findViewById(R.id.common_ibtn_share).setVisibility(View.GONE);
		((TextView) findViewById(R.id.common_tv_title)).setText(getString(R.string.app_recommend));
		findViewById(R.id.common_tv_title).setVisibility(View.VISIBLE);
		listView = (ListView) findViewById(R.id.app_lv);
		footerView = getLayoutInflater().inflate(R.layout.lvfoot_progressbar,
				null);
		footerAnimation = (AnimationDrawable) footerView.findViewById(
				R.id.home_lv_foot_progressBar_pgb).getBackground();
		listView.addFooterView(footerView);
		hideFooterLoading();
		requester = new NetworkRequestHandler(this);
		
		listView.setOnScrollListener(new AppRecommendScrollListener(this));
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.common_ibtn_back).setOnClickListener(this);
		listView.setOnItemClickListener(new AppRecommendItemClickListener(this));

	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_find_app;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_ibtn_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * When offline, shows the error confirm and sends nothing, leaving lastRefreshNanos unchanged.
	 * When online, shows the loading dialog and sends device ids, the SDK level, the screen as
	 * width*height (for example 1080*1920) and fixed version fields.
	 */
	public final void requestInit() {
		if (!CommonUtils.isNetworkConnected(this)) {
			loaderHelper.showConfirm(getString(R.string.error_client), this, false);
		} else {
			showLoading();
			requestSeq++;
			TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = mTelephonyMgr.getSubscriberId();
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("imei", CommonUtils.getDeviceId(getApplicationContext()));
			map.put("imsi", imsi);
			map.put("sdk", ((String.valueOf(android.os.Build.VERSION.SDK))));
			WindowManager wm = (WindowManager) getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int w = display.getWidth();
			int h = display.getHeight();
			map.put("screen", (new StringBuilder(String.valueOf(w)))
					.append("*").append(h).toString());
			map.put("terminal", "android-phone");
			map.put("versionname", "1.0.0");
			map.put("buildversion", "1.0.0");
			map.put("versioncode", "100");
			map.put("phonename", "");
			map.put("channel", "");
			// Set before dispatch so onResponse parses the reply as a session reply; a later
			// request overwrites it, and that request's new seq then discards this reply.
			requestType = initType;
			//记录下请求当前时间。
			lastRefreshNanos = System.nanoTime();
			requester.dispatchRequest(map, UrlStringLoader.getUrl(
					getApplicationContext(), "url_appremmend_init"), requestSeq,
					"url_appremmend_init.txt", this, true);
		}

	}

	/**
	 * Asks for page currentPage of pageSize apps, using the session id from the init reply; it
	 * does not change currentPage itself.
	 */
	public final void requestList() {
		if (!CommonUtils.isNetworkConnected(this)) {
			loaderHelper.showConfirm(getString(R.string.error_client), this, false);
		} else {
			if(footerMode == 1){
				footerView.findViewById(R.id.home_lv_foot_progressBar_pgb).setVisibility(View.VISIBLE);
				footerView.findViewById(R.id.home_lv_foot_progressBar_time).setVisibility(View.VISIBLE);
				footerAnimation.start();
			}else{
				showLoading();
			}
			requestSeq++;
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("sid", sessionId);
			map.put("sort", "download");
			map.put("load", "cate_finance_pingan");
			map.put("page", String.valueOf(currentPage));
			map.put("pageSize", String.valueOf(pageSize));
			requestType = listType;
			requester.dispatchRequest(map, UrlStringLoader.getUrl(
					getApplicationContext(), "url_appremmend_list"), requestSeq,
					"url_appremmend_list.txt", this, true);
		}

	}

	/**
	 * Asks for the download link of appId in the current session; requestType 3 routes the reply
	 * to onResponse's download branch.
	 */
	public final void requestDownload() {
		if (!CommonUtils.isNetworkConnected(this)) {
			loaderHelper.showConfirm(getString(R.string.error_client), this, false);
		} else {
			showLoading();
			requestSeq++;
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("sid", sessionId);
			map.put("appid", appId);
			requestType = 3;
			requester.dispatchRequest(map, UrlStringLoader.getUrl(
					getApplicationContext(), "url_appremmend_download"), requestSeq,
					"url_appremmend_download.txt", this, true);
		}

	}

	@Override
	public final void onResponse(Object result, int seq) {
		// Both indicators are hidden before the seq check, so even a reply that is then ignored
		// clears them.
		hideLoading();
		hideFooterLoading();
		if (requestSeq != seq)
			return;
		if (result == null) {
			loaderHelper.showConfirm(getString(R.string.error_client), this, false);
		} else if (requestType == initType) {
			// 获取session
			byte[] data = (byte[]) result;
			String str = new String(data);
			try {
				JSONObject jo = new JSONObject(str);
				String error = jo.optString("error");
				// Only an error of "0" with a sid that is neither empty nor the text null
				// continues to requestList; anything else ends the chain with no message.
				if ("0".equals(error)) {
					sessionId = jo.optString("sid");
					if (!TextUtils.isEmpty(sessionId)
							&& !TextUtils.equals("null", sessionId)) {
						requestList();
					}

				}
			} catch (JSONException e) {
				// Unparseable JSON is only printed; nothing is shown to the user.
				e.printStackTrace();
			}

		} else if (requestType == listType) {
			byte[] data = (byte[]) result;
			String str = new String(data);
			AppRecommendParser rp = new AppRecommendParser();
			recommendData = (AppRemmendBean)rp.parse(str);
			if(recommendData!=null){
				// An empty or missing app list shows the error confirm and leaves hasMoreData as
				// it was, which is false if showFooterLoading ran.
				if (recommendData.apps != null && recommendData.apps.size() > 0) {
					apps.addAll(recommendData.apps);
					hasMoreData = true;
					if(recommendData!=null){
						String error = recommendData.error;
						if ("0".equals(error)) {
							// An empty pagetotal or pagesize keeps the current value; any other
							// non-numeric text makes Integer.parseInt throw NumberFormatException,
							// which nothing here catches.
							if(!"".equals(recommendData.pagetotal)){
								totalPages = Integer.parseInt(recommendData.pagetotal);
							}
							if(!"".equals(recommendData.pagesize)){
								pageSize = Integer.parseInt(recommendData.pagesize);
							}
							if(apps!=null&&apps.size()>0){
								// The adapter is created on the first good page and reused; later
								// pages only notify it.
								if(adapter == null){
									adapter = new AppRecommendAdapter(this);
									listView.setAdapter(adapter);
								}
								adapter.notifyDataSetChanged();
								listView.setVisibility(View.VISIBLE);
								findViewById(R.id.empty_layout).setVisibility(View.GONE);								
							}else{
								listView.setVisibility(View.GONE);
								findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
							}
						} else {
							listView.setVisibility(View.GONE);
							findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);

						}
					}else{
						loaderHelper.showConfirm(getString(R.string.error_client), this, false);
					}

				} else {
					loaderHelper.showConfirm(getString(R.string.error_client), this, false);
				}
			}

		} else if (requestType == 3) {
			// 安装文件下载
			byte[] data = (byte[]) result;
			String str = new String(data);
			try {
				JSONObject jo = new JSONObject(str);
				String error = jo.optString("error");
				if ("0".equals(error)) {
					// The downloadid is reported, with sid and appId, to the download callback URL
					// under seq 0, which is below every tracked seq (20001 and up), so its reply
					// is dropped by the seq check.
					JSONObject jso = jo.optJSONObject("data");
					if (jso != null) {
						String filepath = jso.optString("filepath");
						downloadId = jso.optString("downloadid");
						if (!CommonUtils.isNetworkConnected(this)) {// 无网络链接
							loaderHelper.showConfirm(getString(R.string.error_client), this, false);
						} else {
							HashMap<String, String> domap = new HashMap<String, String>();
							domap.put("sid", sessionId);
							domap.put("appid", appId);
							domap.put("downloadid", downloadId);
							requester.dispatchRequest(domap, UrlStringLoader.getUrl(
									getApplicationContext(), "url_appremmend_download_callback"), 0,
									"url_appremmend_download_callback.txt",
									this, true);
						}

						// The path opens whether or not the callback was sent; startActivity
						// throws ActivityNotFoundException if nothing handles the URI, and the
						// JSONException catch does not cover that.
						if (!TextUtils.isEmpty(filepath)
								&& !TextUtils.equals("null", filepath)) {
							Intent it = new Intent();
							it.setAction(Intent.ACTION_VIEW);
							it.setData(Uri.parse(filepath));
							startActivity(it);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 列表滑到底部：这一页返回前不再请求下一页，返回的非空页把 hasMoreData 置回 true
	 */
	final void showFooterLoading() {
		hasMoreData = false;
	}

	/**
	 * Hides the footer spinner and time text and stops the animation; it needs footerView and
	 * footerAnimation from initData.
	 */
	private void hideFooterLoading() {
		footerView.findViewById(R.id.home_lv_foot_progressBar_pgb).setVisibility(View.GONE);
		footerView.findViewById(R.id.home_lv_foot_progressBar_time).setVisibility(View.GONE);
		footerAnimation.stop();
	}
    /**
     * 界面退出时取消广播接受取
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so this relies on initViews having run.
        unregisterReceiver(timeTickReceiver);
    }
}
