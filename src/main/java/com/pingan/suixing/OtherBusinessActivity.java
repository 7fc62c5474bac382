/*
 * Lists either other branches of a store (type 1) or nearby businesses (type 2) in a ListView,
 * choosing one of four requests from the launching Intent's type and activityType extras. initData
 * reads type, sets the title and builds the list, footer and adapter. initViews then reads the
 * remaining extras and starts a request, passing this activity as the ResponseCallback. onResponse
 * decodes the byte reply and routes it by request code and activityType to one of three parsers,
 * which append NearbyBusinesBean rows to the shared businesses list; that list then goes to the
 * adapter, or the no-data view is shown. loadType and hasLoaded coordinate the footer spinner used
 * for paged loads with the full-screen loading view.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.common.Metrics;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.adapter.NearbyBusinessAdapter;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.NearbyBusinesBean;
import com.pingan.suixing.common.CommonTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherBusinessActivity extends BaseActivity implements ResponseCallback{
	
	// 其他分店
	private ListView listView = null;
	/**
	 * Receives the whole businesses list after each successful parse; it is created in initData,
	 * so onResponse needs initData to have run first.
	 */
	private NearbyBusinessAdapter adapter = null;
	/**
	 * Shared by all three parsers, which only append to it, so rows from repeated replies
	 * accumulate; it is created in initViews and handed whole to the adapter.
	 */
	private List<NearbyBusinesBean> businesses = null;
	
	/**
	 * Store or merchant id from the Intent; it is sent as storeId for activityType 3 and as
	 * merchant_id by both merchant loaders.
	 */
	private String businessId = null;
	
	/**
	 * Coordinates of the business from the Intent for activityType 5; a 0,0 pair stops the load,
	 * and otherwise they are overwritten in place by the converted values that the request sends.
	 */
	private double businessLatitude = 0;
	private double businessLongitude = 0;
	private String cityId = null;
	private String category = null;
	
	int type = 0;		//1为 其他分店, 2 为 附近商户
	/**
	 * Selects the request within a type: 3 other stores near the current location, 4 merchant
	 * list, 5 businesses around a given point; onResponse branches on it again when the reply
	 * arrives.
	 */
	int activityType = 0;
	
	/**
	 * Set in initData; initViews returns without loading anything while it is null.
	 */
	private Intent intent = null;
	
	/** 当前位置，请求附近的其他分店时发送 */
	private double longitude = 0;
	private double latitude = 0;
	
	/**
	 * Sent as page and num by both merchant loaders; page starts at 1 and 15 rows are requested.
	 */
	int page = 1;
	int pageSize = 15;
	
	/**
	 * Inflated footer holding the loading image, the loading row and the no-more text;
	 * hideFooterLoading and showFooterLoading toggle only the first two.
	 */
	private View footerView = null;
	private AnimationDrawable footerLoadingAnimation = null;
	/**
	 * 列表滑到底部：下一页使用底部加载提示
	 */
	final void showLoadingMore() {
		// stateOne makes the next loadMerchantAbout or loadMerchantAboutNoBrand call show the
		// footer spinner instead of the full-screen loader, and it keeps an empty reply from
		// showing the no-data view.
		loadType = stateOne;
	}

	/**
	 * 开始加载下一页，加载完成前不再触发
	 */
	final void hideLoadingMore() {
		// hasLoaded is set back to true only by a successful parseRowList in onResponse.
		hasLoaded = false;
	}

	/**
	 * True after an activityType 4 reply parses; hideLoadingMore clears it.
	 */
	boolean hasLoaded = false;
	
	/**
	 * Holds the row count of the latest parseRowList reply, not a server-side total.
	 */
	int totalCount = 0;
	
	/**
	 * 0 until a load starts; 2 marks a full-screen load and stateOne a footer load, and onResponse
	 * shows the no-data view for an empty result only when it is 2.
	 */
	int loadType = 0;
	
	/**
	 * stateOne and stateTwo double as the request codes 1 and 2 that the load calls pass and that
	 * onResponse switches on; stateOne is also a loadType value.
	 */
	private final int stateOne = 1;
	private final int stateTwo = 2;
	
	/**
	 * Compared with type from the Intent: typeOne lists other branches, typeTwo nearby businesses.
	 */
	private final int typeOne = 1;
	private final int typeTwo = 2;
	
	// 经纬度转换系数
	private final double coordFactor = 52.35987755982988;
	
	/**
	 * Reads the extras that initData did not and starts the one request selected by the type and
	 * activityType pair; any other pair, or a missing Intent, leaves the list empty and sends no
	 * request.
	 */
	@Override
	protected final void initViews() {
		// Created before the Intent check so the parsers have a list to append to even when this
		// method returns early.
		businesses = new ArrayList<NearbyBusinesBean>();
		
		if(intent != null){
			activityType = intent.getIntExtra("activityType", 0);
		}else{
			return;
		}
		
		if(type == typeOne){
			if(activityType == 3){
				cityId = intent.getStringExtra("cityId");
				businessId = intent.getStringExtra("businessId");
				// 获取当前经纬度
				if(Metrics.longitude != 0 && Metrics.latitude != 0){
					longitude = Metrics.longitude;
					latitude = Metrics.latitude;
				}else{
					// Without a known position (either coordinate 0) no request is made and the
					// error dialog is shown instead.
					loaderHelper.showConfirm(getString(R.string.data_load_error), this, false);
					return;
				}
				// 加载附近商户
				showLoading();
				HashMap<String, String> requestParams = new HashMap<String, String>();
				requestParams.put("cityId", cityId);
				requestParams.put("storeId", businessId);
				requestParams.put("longitude", String.valueOf(longitude));
				requestParams.put("latitude", String.valueOf(latitude));
				NetworkRequestHandler networkRequestHandler = new NetworkRequestHandler(this);
				// Request code 1 routes the reply to the stateOne branch of onResponse, which
				// parses it with parseStoreList.
				networkRequestHandler.request(requestParams, UrlStringLoader.getUrl(getApplicationContext(), "shop_consume_other_list_url"), 1, this);
			}else if(activityType == 4){
				businessId = intent.getStringExtra("businessId");
				// loadType 2 makes loadMerchantAbout use the full-screen loader and lets an empty
				// reply show the no-data view.
				loadType =2;
				loadMerchantAbout();
			}
			
		}else if(type == typeTwo){
			if(activityType == 4){
				businessId = intent.getStringExtra("businessId");
				loadType =2;
				// Sends request code 2 without bybrand, so onResponse parses the reply in its
				// stateTwo branch.
				loadMerchantAboutNoBrand();
			}else if(activityType == 5){
				businessLatitude = intent.getDoubleExtra("businessLatitude", 0);
				businessLongitude = intent.getDoubleExtra("businessLongitude", 0);
				category = intent.getStringExtra("category");
				// A 0,0 pair from the Intent is treated as no position, and nothing is loaded.
				if(businessLatitude == 0 && businessLongitude == 0){
					return;
				}
				// With no category nothing is requested.
				if(category != null){
					// 转换经纬度
					double lat = businessLatitude - 0.006;
					double lng = businessLongitude - 0.0065; 
					double z = Math.sqrt(lng * lng + lat * lat) - 0.00002
							* Math.sin(lat * coordFactor);
					double theta = Math.atan2(lat, lng) - 0.000003
							* Math.cos(lng * coordFactor);
					businessLongitude = z * Math.cos(theta);
					businessLatitude = z * Math.sin(theta);
					// 加载附近商户
					showLoading();
					HashMap<String, String> requestParams = new HashMap<String, String>();
					requestParams.put("latitude", String.valueOf(businessLatitude));
					requestParams.put("longitude", String.valueOf(businessLongitude));
					requestParams.put("category", category);
					requestParams.put("offset_type", "1");
					requestParams.put("out_offset_type", "1");
					requestParams.put("sort", "7");
					// The sign is computed over the parameters put so far, so appkey, which is
					// added afterwards, is not part of it; swapping these two lines would change
					// what is signed.
					requestParams.put("sign", CommonTool.getDianPingSign(this, requestParams));
					requestParams.put("appkey", "YOUR_DIANPING_APP_KEY");
					NetworkRequestHandler networkRequestHandler = new NetworkRequestHandler(this);
					// Request code 2 together with activityType 5 makes onResponse use
					// parseBusinessList.
					networkRequestHandler.dispatchRequest(requestParams, UrlStringLoader.getUrl(getApplicationContext(), "url_dianping_businesses"), 2, null, this, true);
				}
			}
		}
	}

	/**
	 * Decodes the byte reply with the platform default charset, clears the full-screen loader,
	 * then picks a parser by request code and activityType. A parse failure shows the error
	 * dialog, an empty list shows the no-data view, and any other result goes to the adapter.
	 */
	@Override
	public final void onResponse(Object data, int status) {
		byte[] bytes = (byte[]) data;
		String jsonData = new String(bytes);
		Log.d("OtherBusinessActivity", "jsonData:" + jsonData);
		hideLoading();
		switch (status) {
		case stateOne:
			if(activityType == 3){
				if(parseStoreList(jsonData)){
					if(businesses != null && businesses.size() > 0){
						adapter.setBusinesses(businesses);
						adapter.notifyDataSetChanged();
					}else{
						findViewById(R.id.nodata).setVisibility(View.VISIBLE);
					}
				}else{
					loaderHelper.showConfirm(getString(R.string.data_load_error), this, false);
				}
			}else if(activityType == 4){
				if(loadType ==2){
					hideLoading();
				}
				if(parseRowList(jsonData)){
					// Set only after a successful parse; hideLoadingMore clears it when the next
					// page is requested.
					hasLoaded = true;
					if(businesses != null && businesses.size() > 0){
						hideFooterLoading();
						adapter.setBusinesses(businesses);
						adapter.notifyDataSetChanged();
					}else{
						hideFooterLoading();
						// For a footer load (loadType stateOne) an empty page keeps the rows
						// already shown and only hides the spinner.
						if(loadType ==2){
							findViewById(R.id.nodata).setVisibility(View.VISIBLE);
						}
					}
				}else{
					loaderHelper.showConfirm(getString(R.string.data_load_error), this, false);
				}
			}
			break;
		case stateTwo:
			if(activityType == 4){
				if(loadType ==2){
					hideLoading();
				}
				if(parseRowList(jsonData)){
					hasLoaded = true;
					if(businesses != null && businesses.size() > 0){
						hideFooterLoading();
						adapter.setBusinesses(businesses);
						adapter.notifyDataSetChanged();
					}else{
						hideFooterLoading();
						if(loadType ==2){
							findViewById(R.id.nodata).setVisibility(View.VISIBLE);
						}
					}
				}else{
					loaderHelper.showConfirm(getString(R.string.data_load_error), this, false);
				}
			}else if(activityType == 5){
				if(parseBusinessList(jsonData)){
					if(businesses != null && businesses.size() > 0){
						// This reply is handled as a single page: the footer swaps its loading row
						// for the no-more text.
						footerView.findViewById(R.id.linear_inloading).setVisibility(View.GONE);
						footerView.findViewById(R.id.text_nomore).setVisibility(View.VISIBLE);
						adapter.setBusinesses(businesses);
						adapter.notifyDataSetChanged();
					}else{
						findViewById(R.id.nodata).setVisibility(View.VISIBLE);
					}
				}else{
					loaderHelper.showConfirm(getString(R.string.data_load_error), this, false);
				}
			}
			break;
		}
	}

	/**
	 * Returns true only when statusCode is 0000, appending one bean per storeList entry. Empty
	 * text, another status or malformed JSON returns false. The range field is kept unchanged as
	 * the distance string.
	 */
	private boolean parseStoreList(String data) {
		if (TextUtils.isEmpty(data)) {
			return false;
		}
		try {
			JSONObject jsonObject = new JSONObject(data);
			String returnCode = jsonObject.optString("statusCode");
			if (returnCode.equals("0000")) {
				JSONObject rowsObject = jsonObject.optJSONObject("result");
				JSONArray businessArray = rowsObject.optJSONArray("storeList");
				for (int i = 0; i < businessArray.length(); i++) {
					JSONObject jsonObjectBusiness = (JSONObject) businessArray.get(i);
					NearbyBusinesBean business = new NearbyBusinesBean();
					// 商家纬度
					business.latitude = jsonObjectBusiness.optDouble("latitude");
					// 商家经度
					business.longitude = jsonObjectBusiness.optDouble("longitude");
					// 业务方法返回的离当前地点的距离（米）
					business.distance = jsonObjectBusiness.optString("range");
					// 商家ID
					business.businessId = jsonObjectBusiness.optString("storeId");
					// 商家名称
					business.name = jsonObjectBusiness.optString("storeName");
					// 商家地址
					business.address = jsonObjectBusiness.optString("storeAddress");
					// 商家电话
					business.telephone = jsonObjectBusiness.optString("telephone");
					// 商家兑换信息
					business.exchageInformation = jsonObjectBusiness.optString("giftExchangeInfo");
					// 商家图片
					business.photoUrl = jsonObjectBusiness.optString("iamgeUrl");
					businesses.add(business);
				}
				return true;
			}
			return false;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Under statusCode 0000, reads result.data.rows and appends one bean per row, mapping weidu
	 * and jingdu to latitude and longitude and scaling locationLength into the distance. Returns
	 * false for empty text, another status code or malformed JSON.
	 */
	private boolean parseRowList(String data) {
		if (TextUtils.isEmpty(data)) {
			return false;
		}
		try {
			JSONObject jsonObject = new JSONObject(data);
			String returnCode = jsonObject.optString("statusCode");
			if (returnCode.equals("0000")) {
				JSONObject rowsObject = jsonObject.optJSONObject("result").optJSONObject("data");
				JSONArray businessArray = rowsObject.optJSONArray("rows");
				totalCount = businessArray.length();
				for (int i = 0; i < businessArray.length(); i++) {
					JSONObject jsonObjectBusiness = businessArray.getJSONObject(i);
					NearbyBusinesBean business = new NearbyBusinesBean();
					// 商家纬度
					business.latitude = jsonObjectBusiness.optDouble("weidu");
					// 商家经度
					business.longitude = jsonObjectBusiness.optDouble("jingdu");
					// 业务方法返回的离当前地点的距离（米）
					String temp = jsonObjectBusiness.optString("locationLength");
					// locationLength is scaled by 1000, so "1.25" becomes 1250.0 and is stored as
					// "1250.0". A missing length leaves distance empty.
					if (!TextUtils.isEmpty(temp)) {
						double doub = Double.parseDouble(temp) * 1000;
						business.distance = new StringBuilder().append(doub).toString();
					}
					// 商家ID
					business.businessId = jsonObjectBusiness.optString("merchant_id");
					// 商家名称
					business.name = jsonObjectBusiness.optString("merchant_name");
					// 商家地址
					business.address = jsonObjectBusiness.optString("merchant_address");
					// 商家电话
					business.telephone = jsonObjectBusiness.optString("merchant_mobile");
					// 商家兑换信息
					business.exchageInformation = jsonObjectBusiness.optString("special_summary");
					// Every key of the row that begins with merchant_img_ is copied with its
					// value, so merchant_img_1 and merchant_img_2 both land in the map; a row with
					// no such key gets an empty map.
					business.imageUrlMap = new HashMap<String, String>();
					Iterator<?> itKey = jsonObjectBusiness.keys();
					while(itKey.hasNext()){
						String key = (String) itKey.next();  
						if(key.startsWith("merchant_img_")){
							business.imageUrlMap.put(key, jsonObjectBusiness.optString(key));
						}
					}
					businesses.add(business);
				}
				return true;
			}
			return false;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * 解析其他附近商户信息(点评)
	 */
	private boolean parseBusinessList(String data) {
		if (TextUtils.isEmpty(data)) {
			return false;
		}
		try {
			JSONObject jsonObject = new JSONObject(data);
			String status = jsonObject.optString("status");
			// Success here is a status of OK rather than a statusCode, and rows come from a
			// top-level businesses array; branch_name, business_url and s_photo_url are read only
			// by this parser.
			if (status.equals("OK")) {
				JSONArray businessArray = jsonObject.optJSONArray("businesses");
				for (int i = 0; i < businessArray.length(); i++) {
					JSONObject jsonObjectBusiness = (JSONObject) businessArray.get(i);
					NearbyBusinesBean business = new NearbyBusinesBean();
					// 商家纬度
					business.latitude = jsonObjectBusiness.optDouble("latitude");
					// 商家经度
					business.longitude = jsonObjectBusiness.optDouble("longitude");
					// 业务方法返回的离当前地点的距离（米）
					business.distance = jsonObjectBusiness.optString("distance");
					// 商家ID
					business.businessId = jsonObjectBusiness.optString("business_id");
					// 商家名称
					business.name = jsonObjectBusiness.optString("name");
					// 支店名称
					business.branchName = jsonObjectBusiness.optString("branch_name");
					// 商家地址
					business.address = jsonObjectBusiness.optString("address");
					// 商家电话
					business.telephone = jsonObjectBusiness.optString("telephone");
					// 商家某些内容的第三方链接
					business.businessUrl = jsonObjectBusiness.optString("business_url");
					// 商家图片
					business.photoUrl = jsonObjectBusiness.optString("photo_url");
					// 小图
					business.smallPhotoUrl = jsonObjectBusiness.optString("s_photo_url");
					businesses.add(business);
				}
				return true;
			}
			return false;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Reads the type that initViews depends on and chooses the title from it. The footer is
	 * attached before setAdapter, an order that older ListView versions require for footers.
	 */
	@Override
	protected final void initData() {
		intent = getIntent();
		if(intent != null){
			type = intent.getIntExtra("type", 0);
			if(type == typeOne){
				((TextView) (findViewById(R.id.tv_title))).setText("其他分店");
			}else if(type == typeTwo){
				((TextView) (findViewById(R.id.tv_title))).setText("附近商户");
			}
		}
		listView = (ListView) findViewById(R.id.listview);
		// 分页按钮
		footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
		// The loading image's background must be an AnimationDrawable, or this cast throws.
		footerLoadingAnimation = (AnimationDrawable) footerView.findViewById(R.id.iv_loading).getBackground();
		listView.addFooterView(footerView);
		// The footer starts hidden until a footer-mode load calls showFooterLoading.
		hideFooterLoading();
		adapter = new NearbyBusinessAdapter(this);
		listView.setAdapter(adapter);
	
	}

	/**
	 * Wires the back button and list scrolling to helper listeners that each receive this
	 * activity.
	 */
	@Override
	protected final void initListeners() {
		// 返回
		findViewById(R.id.iv_back).setOnClickListener(new OtherBusinessBackListener(this));
		// 分页
		listView.setOnScrollListener(new OtherBusinessScrollListener(this));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.otherbusinessactivity;
	}
	// 隐藏加载等待页
	private void hideFooterLoading() {
		footerView.findViewById(R.id.iv_loading).setVisibility(View.GONE);
		footerView.findViewById(R.id.linear_loading).setVisibility(View.GONE);
		// Stopping the animation keeps it from running while hidden; showFooterLoading starts it
		// again.
		footerLoadingAnimation.stop();
	}

	// 显示加载等待页
	private void showFooterLoading() {
		footerView.findViewById(R.id.iv_loading).setVisibility(View.VISIBLE);
		footerView.findViewById(R.id.linear_loading).setVisibility(View.VISIBLE);
		footerLoadingAnimation.start();
	}
				/**
				 * 加载附近商户列表
				 */
				public void loadMerchantAbout()
				{
					// Uses the same parameters as loadMerchantAboutNoBrand plus bybrand=1, and
					// request code 1 instead of 2; both replies go through parseRowList.
					Map<String,String> requestParams = new HashMap<String, String>();
					requestParams.put("act", "api");
					requestParams.put("st", "get_about_list");
					requestParams.put("merchant_id", businessId);
					requestParams.put("page", page + "");
					requestParams.put("num", pageSize + "");
					requestParams.put("bybrand", "1");
					// stateOne, set by showLoadingMore, shows the footer spinner; any other
					// loadType shows the full-screen loader.
					if(loadType == stateOne){
						showFooterLoading();
					}else{
						showLoading();
					}
					NetworkRequestHandler networkRequestHandler = new NetworkRequestHandler(this);
					networkRequestHandler.dispatchRequest(requestParams, UrlStringLoader.getUrl(getApplicationContext(), "merchant_url"), 1, null, this, true);
				}
				
				/**
				 * With no bybrand and with request code 2, the reply lands in the stateTwo branch
				 * of onResponse.
				 */
				public void loadMerchantAboutNoBrand(){
					Map<String,String> requestParams = new HashMap<String, String>();
					requestParams.put("act", "api");
					requestParams.put("st", "get_about_list");
					requestParams.put("merchant_id", businessId);
					requestParams.put("page", page + "");
					requestParams.put("num", pageSize + "");
					if(loadType == stateOne){
						showFooterLoading();
					}else{
						showLoading();
					}
					NetworkRequestHandler networkRequestHandler = new NetworkRequestHandler(this);
					networkRequestHandler.dispatchRequest(requestParams, UrlStringLoader.getUrl(getApplicationContext(), "merchant_url"), 2, null, this, true);
				}
				
	
}
