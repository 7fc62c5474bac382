/*
 * Lists places near the user in a ListView and lets the user narrow them with three drop-down
 * panels for radius, category and sort order. initData starts a location lookup with a
 * NearbyInformationLocationListener. Each request is built from shared fields (coordinates, city,
 * category, radius, sortType, page) and dispatched with an id from 1 to 4, which onResponse uses
 * to pick the parser. searchType (2, 3 or 4) chooses which of three endpoints is queried, and
 * responses for ids 2 to 4 are ignored unless they match it. Every parser fills the static
 * businessList, which is then handed to NearbyBusinessAdapter.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.CommonUtils;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.adapter.NearbyBusinessAdapter;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.NearbyBusinesBean;
import com.pingan.suixing.common.BaiduLocationManager;
import com.pingan.suixing.common.CommonTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyInformationActivity extends BaseActivity implements
		View.OnClickListener, ResponseCallback {
	/**
	 * Factor shared by bd09ToGcj02 and the reverse conversion in parseBusinesses, so both
	 * directions use the same sine and cosine correction terms.
	 */
	private final double baiduXPi = 52.35987755982988D;
	/**
	 * Holds modeLoadMore after showFooterLoading and modeRefresh after resetSearch. It decides
	 * whether parseMerchants and parseStores clear the list, and whether a request shows the
	 * full-screen loader or the footer row animation. It starts at 0, which matches neither value,
	 * so the first request shows the full-screen loader and the list is not cleared.
	 */
	int loadMode;

	/**
	 * Category sent to the business search. loadData sets it from selectedCategory, mapping "汽车周边"
	 * to "爱车". onResponse case 1 sets it from the city. It is also passed to the map screen.
	 */
	String category = "";
	/**
	 * Radius in metres, as text. applyRadius labels only "500", "1000", "2000" and "5000"; any
	 * other value leaves the header label as it was. It is sent as radius, distance or rangeName,
	 * depending on the endpoint.
	 */
	String radius = "500";

	/**
	 * Device coordinates sent by the merchant and store requests and passed to the map screen.
	 * requestStores sends nothing while both are 0.
	 */
	double currentLatitude = 0D;
	double currentLongitude = 0D;
	/**
	 * Written only by bd09ToGcj02 and read only by requestBusinesses.
	 */
	private double mapLatitude = 0D;
	private double mapLongitude = 0D;
	/**
	 * Scratch values in parseBusinesses. After a parse they hold the last business's converted
	 * position.
	 */
	private double parsedLatitude = 0D;
	private double parsedLongitude = 0D;

	private ListView resultListView = null;
	/**
	 * Sent to the business search and compared with "上海" in onResponse. It must be non-null by the
	 * time response 1 arrives, or when response 2 comes back empty.
	 */
	String city = null;
	TextView radiusText = null;
	private TextView categoryText = null;
	private TextView sortText = null;
	private ListView categoryListView = null;
	private NearbyInformationAdapter categoryAdapter = null;
	private NearbyBusinessAdapter nearbyAdapter = null;
	/**
	 * Each flag is true while its drop-down panel is shown. onBackPressed checks them in radius,
	 * category, sort order.
	 */
	private boolean radiusPanelOpen = false;
	private boolean sortPanelOpen = false;
	private boolean categoryPanelOpen = false; 
	/**
	 * Limits the empty-result retry in onResponse case 2 to one attempt. Nothing in this class
	 * sets it back to false.
	 */
	private boolean categoryFallbackDone = false;
	
	private final int modeDefault = 1;
	/**
	 * Values stored in loadMode. Only these two are compared anywhere in this class.
	 */
	private final int modeLoadMore = 5;
	private final int modeRefresh = 6;
	
	/**
	 * While true, requestBusinesses skips showLoading because initData has already shown it. Every
	 * user-driven business reload sets it to false first.
	 */
	boolean initialLoad = true;
	/**
	 * Set once showCategories shows the sub-category list. A later tap on the car row then
	 * searches the whole "汽车周边" category instead of showing the list again.
	 */
	private boolean categoryListShown = false;

	/**
	 * Static, so its contents outlive this activity instance. parseBusinesses replaces its
	 * contents. parseMerchants and parseStores append to it unless loadMode is modeRefresh.
	 */
	public static List<NearbyBusinesBean> businessList = null;
	/**
	 * Sub-category names parsed from the categories response. It stays null until parseCategories
	 * finds the "汽车服务" entry.
	 */
	List<String> categories = null;
	private View footerView = null;
	SeekBar radiusSeekBar = null;
	/**
	 * Category label chosen in the panel. closeCategoryPanel copies it into the header, and
	 * loadData turns it into the request category for type 2.
	 */
	String selectedCategory = null;
	/**
	 * Sort code sent to the business search. applySortOption maps "1", "7", "2" and "6" to header
	 * labels.
	 */
	private String sortType = "1";
	/**
	 * Set to the row count of the latest merchant or store page, not a running total. resetSearch
	 * zeroes it.
	 */
	int totalCount = 0;
	private AnimationDrawable rowLoadingAnimation = null;
	/**
	 * Page size sent as num or pageSize by the merchant and store requests.
	 */
	private final int pageSize = 15;
	/**
	 * Page number sent by the merchant and store requests. resetSearch puts it back to 1.
	 */
	int page = 1;
	/**
	 * Cleared by beginPageLoad and resetSearch. Set when a merchant or store response parses
	 * successfully.
	 */
	boolean hasResults = false;
	/**
	 * 2 selects the business search, 3 special merchants and 4 stores. Every switch in this class
	 * acts on these three values only.
	 */
	int searchType = 1;

	@Override
	protected final void initViews() {
		((TextView) findViewById(R.id.title)).setText("周边信息");
		// Reuses the header's add button as a map button that opens NearbyBusinessesMapActivity
		// through onClick.
		findViewById(R.id.layout_addExchange).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_add)
				.setBackgroundResource(R.drawable.selector_btn_map_big);
		((TextView) findViewById(R.id.textview_add)).setText("地图");
		radiusText = (TextView) findViewById(R.id.radius_textView);
		categoryText = (TextView) findViewById(R.id.category_textView);
		sortText = (TextView) findViewById(R.id.sort_textView);
		resultListView = (ListView) findViewById(R.id.nearbyInformationListView);
		// Inflated with no parent because ListView.addFooterView attaches it below.
		footerView = getLayoutInflater().inflate(R.layout.footer_loading, null);
		// The footer's animated loading image is its background. The cast assumes the layout gives
		// that view an AnimationDrawable.
		rowLoadingAnimation = (AnimationDrawable) footerView.findViewById(
				R.id.rowLoadingAnimation2).getBackground();
		// The footer is added before setAdapter; older Android releases reject addFooterView once
		// an adapter is set.
		resultListView.addFooterView(footerView);
		// The footer starts with the load-more button hidden and the prompt shown, matching the
		// first request.
		setFooterLoadingState(true);
		nearbyAdapter = new NearbyBusinessAdapter(this);
		resultListView.setAdapter(nearbyAdapter);
		resultListView
				.setOnItemClickListener(new NearbyInformationItemClickListener(
						this));
		resultListView
				.setOnScrollListener(new NearbyInformationScrollListener(this));
	}

	@Override
	protected final void initListeners() {
		// Every clickable element is routed to onClick, which tells them apart by view id.
		findViewById(R.id.btn_left).setOnClickListener(this);
		findViewById(R.id.layout_addExchange).setOnClickListener(this);
		findViewById(R.id.element_radius).setOnClickListener(this);
		findViewById(R.id.element_category).setOnClickListener(this);
		findViewById(R.id.element_sort).setOnClickListener(this);
		findViewById(R.id.panel_radius_defaultOption).setOnClickListener(this);
		findViewById(R.id.panel_radius_sort_byDistance)
				.setOnClickListener(this);
		findViewById(R.id.panel_radius_sort_byQuality).setOnClickListener(this);
		findViewById(R.id.panel_radius_sort_byComment).setOnClickListener(this);
		findViewById(R.id.element_search_carInformation)
				.setOnClickListener(this);
		findViewById(R.id.element_special).setOnClickListener(this);
		findViewById(R.id.element_inStoreCosume).setOnClickListener(this);
		// Each panel and bar gets its own touch listener class, built with this activity.
		findViewById(R.id.panel_radius_seekbar).setOnTouchListener(
				new NearbyInformationTouchConsumeListener(this));
		findViewById(R.id.panel_nearby_information).setOnTouchListener(
				new NearbyInformationHideTouchListener(this));
		findViewById(R.id.panel_category_seekbar).setOnTouchListener(
				new NearbyInformationTouchSwallowListener(this));
		findViewById(R.id.panel_sort).setOnTouchListener(
				new NearbyInformationFilterTouchListener(this));
		findViewById(R.id.bottom_bar).setOnTouchListener(
				new NearbyInformationTouchDropListener(this));
		findViewById(R.id.panel_category).setOnTouchListener(
				new NearbyInformationSortTouchListener(this));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_nearby_information;
	}

	@Override
	protected final void initData() {
		// A fresh list is created here so the static field does not carry rows from an earlier
		// instance into the adapter.
		businessList = new ArrayList<NearbyBusinesBean>();
		searchType = 2;
		// Without a network, only the confirm dialog is shown and no location lookup starts.
		if (!CommonUtils.isNetworkConnected(this)) {
			loaderHelper.showConfirm(getString(R.string.networkError), this,
					false);
		} else {
			showLoading();
			// Results continue in NearbyInformationLocationListener, which receives this activity.
			BaiduLocationManager.getInstance().getLocation(
					new NearbyInformationLocationListener(this));
		}
	}

	/**
	 * Slides a view down from one full height above its position to its resting place over 300 ms.
	 */
	private static void slideInFromTop(View view) {
		AnimationSet animSet = new AnimationSet(true);
		Animation translate = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animSet.addAnimation(translate);
		translate.setDuration(300);
		view.startAnimation(animSet);
	}

	/**
	 * Reverse of slideInFromTop: moves the view from its place to one full height above it over
	 * 300 ms.
	 */
	private static void slideOutToTop(View view) {
		AnimationSet animSet = new AnimationSet(true);
		Animation translate = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f);
		animSet.addAnimation(translate);
		translate.setDuration(300);
		view.startAnimation(animSet);
	}

	@Override
	public void onBackPressed() {
		if (radiusPanelOpen) {
			closeRadiusPanel();
		} else if (categoryPanelOpen) {
			closeCategoryPanel();
		} else if (sortPanelOpen) {
			closeSortPanel();
		} else {
			finish();
		}
	}

	final void closeRadiusPanel() {
		final LinearLayout radiusPanel = (LinearLayout) findViewById(R.id.panel_nearby_information);
		radiusPanel.setVisibility(View.GONE);
		slideOutToTop(radiusPanel);
		findViewById(R.id.panel_radius_arrow).setBackgroundResource(
				R.drawable.icon_drop_down);
		// Clearing the flag lets the category and sort headers respond to taps again.
		radiusPanelOpen = false;
	}

	final void closeCategoryPanel() {
		final LinearLayout categoryPanel = (LinearLayout) findViewById(R.id.panel_category);
		categoryPanel.setVisibility(View.GONE);
		slideOutToTop(categoryPanel);
		findViewById(R.id.panel_category_arrow).setBackgroundResource(
				R.drawable.icon_drop_down);
		// Writes the current choice into the category header, so reopening the panel reads it back
		// as the active selection.
		categoryText.setText(selectedCategory);
		categoryPanelOpen = false;
	}

	final void closeSortPanel() {
		final RelativeLayout sortPanel = (RelativeLayout) findViewById(R.id.panel_sort);
		sortPanel.setVisibility(View.GONE);
		slideOutToTop(sortPanel);
		findViewById(R.id.panel_sort_arrow).setBackgroundResource(
				R.drawable.icon_drop_down);
		sortPanelOpen = false;
	}

	/**
	 * Selected look for a sort row: button colour plus the chosen icon. resetSortOption is its
	 * counterpart.
	 */
	private void highlightSortOption(TextView sortOption,
			ImageView sortImageIndicator) {
		sortOption
				.setTextColor(getResources().getColor(R.color.basic_button_bg));
		sortImageIndicator
				.setBackgroundResource(R.drawable.icon_nearby_choose);
	}

	private void resetSortOption(TextView sortOption,
			ImageView sortImageIndicator) {
		sortOption.setTextColor(getResources()
				.getColor(R.color.control_title_bg));
		sortImageIndicator.setBackgroundResource(R.drawable.icon_nearby_think);
	}

	/**
	 * Selected look for a radius mark. resetRadiusOption restores the normal colour and icon.
	 */
	final void highlightRadiusOption(TextView radiusOption,
			ImageView radiusImageIndicator) {
		radiusOption.setTextColor(getResources().getColor(
				R.color.radius_selected));
		radiusImageIndicator
				.setBackgroundResource(R.drawable.icon_radius_selected);
	}

	final void resetRadiusOption(TextView radiusOption,
			ImageView radiusImageIndicator) {
		radiusOption.setTextColor(getResources().getColor(
				R.color.radius_normal));
		radiusImageIndicator
				.setBackgroundResource(R.drawable.icon_radius_normal);
	}

	/**
	 * 根据拖动条进度高亮对应的半径标签
	 */
	void updateRadiusLabels(int progress) {
		// Only exact positions change the marks. With a max of 100, integer division gives 0, 33,
		// 66 and 100 for 500m, 1km, 2km and 5km; a progress of 50 leaves them as they were.
		if (progress == 0) {
			highlightRadiusOption(
					(TextView) findViewById(R.id.text_radius_500m),
					(ImageView) findViewById(R.id.image_radius_500m));
			resetRadiusOption((TextView) findViewById(R.id.text_radius_1km),
					(ImageView) findViewById(R.id.image_radius_1km));
			resetRadiusOption((TextView) findViewById(R.id.text_radius_2km),
					(ImageView) findViewById(R.id.image_radius_2km));
			resetRadiusOption((TextView) findViewById(R.id.text_radius_5km),
					(ImageView) findViewById(R.id.image_radius_5km));
		} else if (progress == radiusSeekBar.getMax() / 3) {
			resetRadiusOption((TextView) findViewById(R.id.text_radius_500m),
					(ImageView) findViewById(R.id.image_radius_500m));
			highlightRadiusOption(
					(TextView) findViewById(R.id.text_radius_1km),
					(ImageView) findViewById(R.id.image_radius_1km));
			resetRadiusOption((TextView) findViewById(R.id.text_radius_2km),
					(ImageView) findViewById(R.id.image_radius_2km));
			resetRadiusOption((TextView) findViewById(R.id.text_radius_5km),
					(ImageView) findViewById(R.id.image_radius_5km));
		} else if (progress == radiusSeekBar.getMax() / 3 * 2) {
			resetRadiusOption((TextView) findViewById(R.id.text_radius_500m),
					(ImageView) findViewById(R.id.image_radius_500m));
			resetRadiusOption((TextView) findViewById(R.id.text_radius_1km),
					(ImageView) findViewById(R.id.image_radius_1km));
			highlightRadiusOption(
					(TextView) findViewById(R.id.text_radius_2km),
					(ImageView) findViewById(R.id.image_radius_2km));
			resetRadiusOption((TextView) findViewById(R.id.text_radius_5km),
					(ImageView) findViewById(R.id.image_radius_5km));
		} else if (progress == radiusSeekBar.getMax()) {
			resetRadiusOption((TextView) findViewById(R.id.text_radius_500m),
					(ImageView) findViewById(R.id.image_radius_500m));
			resetRadiusOption((TextView) findViewById(R.id.text_radius_1km),
					(ImageView) findViewById(R.id.image_radius_1km));
			resetRadiusOption((TextView) findViewById(R.id.text_radius_2km),
					(ImageView) findViewById(R.id.image_radius_2km));
			highlightRadiusOption(
					(TextView) findViewById(R.id.text_radius_5km),
					(ImageView) findViewById(R.id.image_radius_5km));
		}
	}

	/**
	 * 关闭半径面板，更新半径显示并按当前类型重新搜索
	 */
	void applyRadius() {
		// The panel closes before the new request, so its flag is false by the time a response
		// arrives.
		closeRadiusPanel();
		if (radius.equals("500")) {
			radiusText.setText("500m");
		} else if (radius.equals("1000")) {
			radiusText.setText("1km");
		} else if (radius.equals("2000")) {
			radiusText.setText("2km");
		} else if (radius.equals("5000")) {
			radiusText.setText("5km");
		}
		// Type 2 keeps paging state and shows the footer animation. Types 3 and 4 first reset to
		// page 1 in refresh mode, so the next response replaces the list.
		if (searchType == 2) {
			initialLoad = false;
			setFooterLoadingState(true);
			showRowLoading();
			requestBusinesses();
		} else if (searchType == 3) {
			resetSearch();
			requestSpecialMerchants();
		} else if (searchType == 4) {
			resetSearch();
			requestStores();
		}
	}

	/**
	 * Gives the car row the highlight colour and the other two rows the normal colour. onClick
	 * uses the same pattern when "汽车周边" is selected.
	 */
	private void resetCategoryTextColors() {
		((TextView) findViewById(R.id.text_category_carInformation))
				.setTextColor(getResources().getColor(
						R.color.basic_button_bg));
		((TextView) findViewById(R.id.text_category_special))
				.setTextColor(getResources().getColor(
						R.color.control_title_bg));
		((TextView) findViewById(R.id.text_category_inStoreCosume))
				.setTextColor(getResources().getColor(
						R.color.control_title_bg));
	}

	private void setListVisible(boolean listVisible) {
		// Swaps the result list and the empty-result layout, so exactly one of them is visible.
		if (listVisible) {
			resultListView.setVisibility(View.VISIBLE);
			findViewById(R.id.emptyResultLayout).setVisibility(View.GONE);
		} else {
			resultListView.setVisibility(View.GONE);
			findViewById(R.id.emptyResultLayout).setVisibility(View.VISIBLE);
		}
	}

	private void setFooterLoadingState(boolean loading) {
		// true shows the loading prompt in place of the load-more button; false does the reverse.
		if (loading) {
			footerView.findViewById(R.id.loadmoreButton).setVisibility(
					View.GONE);
			footerView.findViewById(R.id.loadmorePrompt).setVisibility(
					View.VISIBLE);
		} else {
			footerView.findViewById(R.id.loadmoreButton).setVisibility(
					View.VISIBLE);
			footerView.findViewById(R.id.loadmorePrompt).setVisibility(
					View.GONE);
		}
	}

	/**
	 * 列表滑到底部：显示加载提示，下一次返回的数据追加到列表
	 */
	final void showFooterLoading() {
		// The merchant and store requests then show the footer row animation instead of the
		// full-screen loader.
		setFooterLoadingState(true);
		loadMode = modeLoadMore;
	}

	/**
	 * 开始加载下一页，加载完成前不再触发
	 */
	final void beginPageLoad() {
		// resetSearch also clears this flag. onResponse sets it again after a merchant or store
		// page parses.
		hasResults = false;
	}

	final void resetSearch() {
		// The footer shows the load-more button again, and its row animation stops.
		setFooterLoadingState(false);
		hideRowLoading();
		page = 1;
		hasResults = false;
		totalCount = 0;
		// Refresh mode makes the next merchant or store parse clear the list, and makes the
		// request show the full-screen loader.
		loadMode = modeRefresh;
	}

	private void showCategories() {
		findViewById(R.id.element_category_carInformation)
				.setBackgroundResource(R.drawable.layout_category_bg);
		// If no sub-categories have been parsed, the whole "汽车周边" category is searched instead;
		// loadData also closes the panel.
		if (categories != null && categories.size() > 0) {
			categoryListView.setVisibility(View.VISIBLE);
			categoryAdapter.notifyDataSetChanged();
			categoryListShown = true;
		} else {
			selectedCategory = "汽车周边";
			loadData();
		}
	}

	private void hideCategories() {
		findViewById(R.id.element_category_carInformation).setBackgroundResource(
				R.drawable.custom_radio_standard);
		// categoryListView must be set before this call. The category click handler looks it up
		// when it is still null.
		categoryListView.setVisibility(View.GONE);
	}

	final void showRowLoading() {
		footerView.findViewById(R.id.rowLoadingAnimation2).setVisibility(
				View.VISIBLE);
		footerView.findViewById(R.id.footer_loading_textView).setVisibility(
				View.VISIBLE);
		// Starts the frame animation that stopRowLoading's counterpart hideRowLoading stops.
		rowLoadingAnimation.start();
	}

	private void hideRowLoading() {
		footerView.findViewById(R.id.rowLoadingAnimation2).setVisibility(
				View.GONE);
		footerView.findViewById(R.id.footer_loading_textView).setVisibility(
				View.GONE);
		rowLoadingAnimation.stop();
	}

	final void loadData() {
		// Closing first copies selectedCategory into the header label before the search starts.
		closeCategoryPanel();
		if (searchType == 2) {
			// For type 2, selectedCategory must be non-null. A sub-category name from the list is
			// sent unchanged.
			if (selectedCategory.equals("汽车周边")) {
				category = "爱车";
			} else {
				category = selectedCategory;
			}
			initialLoad = false;
			setFooterLoadingState(true);
			showRowLoading();
			requestBusinesses();
		} else if (searchType == 3) {
			resetSearch();
			requestSpecialMerchants();
		} else if (searchType == 4) {
			resetSearch();
			requestStores();
		}
	}

	/**
	 * 百度坐标(BD-09)转 GCJ-02 坐标，结果存入 mapLatitude / mapLongitude
	 * 
	 * @param latitude
	 *            百度纬度
	 * @param longitude
	 *            百度经度
	 */
	public final void bd09ToGcj02(double latitude, double longitude) {
		// Removes the fixed offsets, then corrects the radius and angle with small sine and cosine
		// terms. For example, latitude 0.006 and longitude 0.0065 give x = y = 0, so z = 0, and
		// the result is (0, 0).
		double x = longitude - 0.0065;
		double y = latitude - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * baiduXPi);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * baiduXPi);
		this.mapLongitude = z * Math.cos(theta);
		this.mapLatitude = z * Math.sin(theta);
	}

	void requestCategories() {
		// Dispatched with id 1. onResponse case 1 parses the categories and then starts the
		// business search.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sign", CommonTool.getDianPingSign(this, params));
		params.put("appkey", "YOUR_DIANPING_APP_KEY");
		String dianPingCategoriesUrl = UrlStringLoader.getUrl(getApplicationContext(), "url_dianping_categories");
		NetworkRequestHandler nr = new NetworkRequestHandler(this);
		nr.dispatchRequest(params, dianPingCategoriesUrl, 1, null, this, true);
	}

	final void requestBusinesses() {
		if (!CommonUtils.isNetworkConnected(this)) {
			loaderHelper.showConfirm(getString(R.string.networkError), this,
					false);
		} else {
			// The first search after initData keeps the loader that initData already shows.
			if (!initialLoad) {
				showLoading();
			}
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("city", city);
			// Sends the converted coordinates from bd09ToGcj02, not currentLatitude and
			// currentLongitude.
			params.put("latitude", mapLatitude + "");
			params.put("longitude", mapLongitude + "");
			params.put("category", category);
			params.put("radius", radius);
			params.put("platform", "2");
			// No page parameter is sent, so each response replaces the whole list in
			// parseBusinesses.
			params.put("sort", sortType);
			params.put("offset_type", "1");
			params.put("out_offset_type", "1");
			//通用参数
			params.put("sign", CommonTool.getDianPingSign(this, params));
			params.put("appkey", "YOUR_DIANPING_APP_KEY");
			String dianPingBusinessUrl = UrlStringLoader.getUrl(getApplicationContext(), "url_dianping_businesses");
			NetworkRequestHandler nr = new NetworkRequestHandler(this);
			nr.dispatchRequest(params, dianPingBusinessUrl, 2, null, this, true);
		}
	}

	final void requestSpecialMerchants() {
		if (!CommonUtils.isNetworkConnected(this)) {
			loaderHelper.showConfirm(getString(R.string.networkError), this,
					false);
		} else {
			final HashMap<String, String> params = new HashMap<String, String>();
			// Unused filters are sent as empty strings. The search uses only distance, position
			// and paging.
			params.put("act", "api");
			params.put("st", "get_special_merchant_list");
			params.put("merchant_name", "");
			params.put("classid", "");
			params.put("cityid", "");
			params.put("regionid", "");
			params.put("districtid", "");
			params.put("distance", radius);
			params.put("lng", currentLongitude + "");
			params.put("lat", currentLatitude + "");
			params.put("scope", "search");
			params.put("page", page + "");
			params.put("num", pageSize + "");
			// Load-more shows the footer row animation; any other mode shows the full-screen
			// loader.
			if (loadMode == modeLoadMore) {
				showRowLoading();
			} else {
				showLoading();
			}
			String merchantUrl = UrlStringLoader.getUrl(getApplicationContext(), "merchant_url");

			NetworkRequestHandler nr = new NetworkRequestHandler(this);
			// Id 3 routes the reply to onResponse case 3, which ignores it unless searchType is
			// still 3.
			nr.dispatchRequest(params, merchantUrl, 3, null, this, true);
		}
	}

	final void requestStores() {
		if (!CommonUtils.isNetworkConnected(this)) {
			loaderHelper.showConfirm(getString(R.string.networkError), this,
					false);
		} else {
			// With no position yet, nothing is sent and no loader or message appears.
			if (currentLongitude != 0 || currentLatitude != 0) {
				final HashMap<String, String> params = new HashMap<String, String>();
				params.put("longitude", currentLongitude + "");
				params.put("latitude", currentLatitude + "");
				params.put("storeClassifyId", "");
				params.put("rangeName", radius);
				params.put("storeName", "");
				params.put("cityId", "");
				params.put("pageNo", page + "");
				params.put("pageSize", pageSize + "");
				if (loadMode == modeLoadMore) {
					showRowLoading();
				} else {
					showLoading();
				}
				String nearbyStoreUrl = UrlStringLoader.getUrl(
						getApplicationContext(), "shop_consume_url");

				NetworkRequestHandler nr = new NetworkRequestHandler(this);
				// Uses request rather than dispatchRequest. Id 4 routes the reply to onResponse
				// case 4.
				nr.request(params, nearbyStoreUrl, 4, this);
			}
		}
	}

	private boolean parseCategories(String jsonData) {
		boolean isCategories;
		// Empty text returns false. onResponse then shows the network-error dialog.
		if (TextUtils.isEmpty(jsonData)) {
			isCategories = false;
			return isCategories;
		}
		try {
			JSONObject result = new JSONObject(jsonData);
			// Any "OK" status returns true, even if no "汽车服务" entry exists; categories then keeps
			// its earlier value.
			if (result.optString("status").equals("OK")) {
				//如果返回结果状态OK
				JSONArray jsonCategories = result.optJSONArray("categories");
				for (int i = 0; i < jsonCategories.length(); i++) {
					JSONObject initialCategoryTag = (JSONObject) jsonCategories
							.get(i);
					String categoryTag = initialCategoryTag
							.optString("category_name");
					if (categoryTag.equals("汽车服务")) {
						String subcategoriesTag = initialCategoryTag
								.optString("subcategories");
						// optString returns the array's JSON text. The brackets are cut off, the
						// rest is split on commas, and each item's quotes are cut off. For
						// example, ["A","B"] becomes "A","B", then the two quoted items, then A
						// and B.
						String temp[] = subcategoriesTag.substring(1,
								subcategoriesTag.length() - 1).split(",");
						categories = new ArrayList<String>();
						for (int j = 0; j < temp.length; j++) {
							categories.add(temp[j].substring(1,
									temp[j].length() - 1));
						}
						categoryListView = (ListView) findViewById(R.id.listview_category_carInformation);
						categoryAdapter = new NearbyInformationAdapter(this,
								this, categories);
						// The header label becomes the initial selection, so the list matches what
						// the header shows.
						selectedCategory = categoryText.getText().toString()
								.trim();
						categoryListView.setAdapter(categoryAdapter);
						// Taps on a sub-category go to NearbyInformationFilterClickListener with
						// this activity.
						categoryListView
						.setOnItemClickListener(new NearbyInformationFilterClickListener(
								this));
					}
				}
				isCategories = true;
				return isCategories;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		isCategories = false;
		return isCategories;
	}

	private boolean parseBusinesses(String jsonData) {
		boolean isParseSuccess;
		if (TextUtils.isEmpty(jsonData)) {
			isParseSuccess = false;
			return isParseSuccess;
		}
		// The list is cleared once the text is non-empty, so a later status or JSON failure still
		// leaves it empty.
		if (businessList != null) {
			businessList.clear();
		} else {
			businessList = new ArrayList<NearbyBusinesBean>();
		}
		try {
			JSONObject result = new JSONObject(jsonData);
			if (result.optString("status").equals("OK")) {
				JSONArray arrays = result.optJSONArray("businesses");
				for (int i = 0; i < arrays.length(); i++) {
					JSONObject initialBusinessTag = (JSONObject) arrays.get(i);
					final NearbyBusinesBean mBusines = new NearbyBusinesBean();
					// Missing coordinates come back from optDouble as NaN and stay NaN after
					// conversion.
					double latitude = initialBusinessTag
							.optDouble("latitude");
					double longitude = initialBusinessTag
							.optDouble("longitude");
					// GCJ-02 转百度坐标
					double theta = Math.sqrt(latitude * latitude + longitude
							* longitude) + 0.00002 * Math.sin(latitude * baiduXPi);
					double replica = Math.atan2(latitude, longitude)
							+ 0.000003 * Math.cos(longitude * baiduXPi);
					parsedLatitude = theta * Math.sin(replica) + 0.006;
					parsedLongitude = theta * Math.cos(replica) + 0.0065;
					mBusines.latitude = parsedLatitude;
					mBusines.longitude = parsedLongitude;
					// Distance is kept as the server's text, unlike the merchant and store
					// parsers, which convert it.
					mBusines.distance = initialBusinessTag
							.optString("distance");
					mBusines.businessId = initialBusinessTag
							.optString("business_id");
					mBusines.name = initialBusinessTag.optString("name");
					mBusines.branchName = initialBusinessTag
							.optString("branch_name");
					mBusines.address = initialBusinessTag.optString("address");
					mBusines.telephone = initialBusinessTag
							.optString("telephone");
					mBusines.businessUrl = initialBusinessTag
							.optString("business_url");
					mBusines.photoUrl = initialBusinessTag
							.optString("photo_url");
					mBusines.smallPhotoUrl = initialBusinessTag
							.optString("s_photo_url");
					businessList.add(mBusines);
				}
				isParseSuccess = true;
			} else {
				isParseSuccess = false;
				return isParseSuccess;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			isParseSuccess = false;
			return isParseSuccess;
		}
		return isParseSuccess;
	}

	private boolean parseMerchants(String jsonData) {
		boolean isParseSuccess;
		if (TextUtils.isEmpty(jsonData)) {
			isParseSuccess = false;
			return isParseSuccess;
		}
		// Only refresh mode clears the list, so load-more pages are appended. In the initial mode
		// 0 nothing is cleared.
		if (loadMode == modeRefresh && businessList != null) {
			businessList.clear();
		}
		try {
			JSONObject initialResult = new JSONObject(jsonData);
			if (initialResult.optString("statusCode").equals("0000")) {
				JSONObject resultJson = initialResult.optJSONObject("result");
				JSONObject datas = resultJson.optJSONObject("data");
				JSONArray rows = datas.optJSONArray("rows");
				// Row count of this page only; earlier pages are not added in.
				totalCount = rows.length();
				for (int i = 0; i < rows.length(); i++) {
					JSONObject slotTag = (JSONObject) rows.get(i);
					final NearbyBusinesBean mBusines = new NearbyBusinesBean();
					// Merchant coordinates are stored without conversion.
					mBusines.latitude = slotTag.optDouble("weidu");
					mBusines.longitude = slotTag.optDouble("jingdu");
					// distance ends up as Double text, e.g. "1.25" becomes "1250.0". parseStores
					// stores range without scaling. A missing length leaves distance empty.
					if (!TextUtils.isEmpty(slotTag.optString("locationLength"))) {
						double temp = Double.parseDouble(slotTag
								.optString("locationLength")) * 1000;
						mBusines.distance = temp + "";
					}
					mBusines.businessId = slotTag.optString("merchant_id");
					mBusines.name = slotTag.optString("merchant_name");
					mBusines.exchageInformation = slotTag
							.optString("special_summary");
					mBusines.address = slotTag.optString("merchant_address");
					mBusines.merchantThumbnail = slotTag
							.optString("merchant_thumbnail");
					mBusines.imageUrlMap = new HashMap<String, String>();
					// Every key starting with "merchant_img_" is copied into imageUrlMap, so a row
					// may carry any number of image URLs.
					Iterator<String> iterator = slotTag.keys();
					while (iterator.hasNext()) {
						String key = iterator.next();
						if (key.startsWith("merchant_img_")) {
							mBusines.imageUrlMap.put(key,
									slotTag.optString(key));
						}
					}
					businessList.add(mBusines);
				}
				isParseSuccess = true;
			} else {
				isParseSuccess = false;
				return isParseSuccess;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			isParseSuccess = false;
			return isParseSuccess;
		}
		return isParseSuccess;
	}

	private boolean parseStores(String jsonData) {
		boolean isParseSuccess;
		if (TextUtils.isEmpty(jsonData)) {
			isParseSuccess = false;
			return isParseSuccess;
		} 
		// Same clear rule as parseMerchants: only refresh mode empties the list first.
		if (loadMode == modeRefresh && businessList != null) {
			businessList.clear();
		}
		try {
			JSONObject initialResult = new JSONObject(jsonData);
			if (initialResult.optString("statusCode").equals("0000")) {
				
				JSONObject resultJson = initialResult.optJSONObject("result");
				// The city id comes once per response and is copied into every store on this page.
				String cityId = resultJson.optString("cityId");
				JSONArray slotArray = resultJson.optJSONArray("storeList");
				totalCount = slotArray.length();
				for (int i = 0; i < slotArray.length(); i++) {
					JSONObject slotTag = (JSONObject) slotArray.get(i);
					final NearbyBusinesBean mBusines = new NearbyBusinesBean();
					mBusines.latitude = slotTag.optDouble("latitude");
					mBusines.longitude = slotTag.optDouble("longitude");
					// The range text is stored as Double text without scaling. For example, "800"
					// becomes "800.0".
					if (!TextUtils.isEmpty(slotTag.optString("range"))) {
						double temp = Double.parseDouble(slotTag
								.optString("range"));
						mBusines.distance = temp + "";
					}
					mBusines.businessId = slotTag.optString("storeId");
					mBusines.name = slotTag.optString("storeName");
					mBusines.exchageInformation = slotTag
							.optString("giftExchangeInfo");
					mBusines.address = slotTag.optString("storeAddress");
					// Read from the key "iamgeUrl" exactly as spelled.
					mBusines.photoUrl = slotTag.optString("iamgeUrl");
					mBusines.cityId = cityId;
					businessList.add(mBusines);
				}
				isParseSuccess = true;
			} else {
				isParseSuccess = false;
				return isParseSuccess;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			isParseSuccess = false;
			return isParseSuccess;
		}
		return isParseSuccess;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_left:
			onBackPressed();
			break;
		case R.id.layout_addExchange:
			// The map screen gets the device position, the current searchType and the business
			// category.
			Intent mapIntent = new Intent(this.getApplicationContext(), NearbyBusinessesMapActivity.class);
			mapIntent.putExtra("myLatitude", currentLatitude);
			mapIntent.putExtra("myLongitude", currentLongitude);
			mapIntent.putExtra("type", searchType);
			mapIntent.putExtra("category", category);
			startActivity(mapIntent);
			break;
		case R.id.element_radius:
			// A header ignores taps while another panel is open, which keeps at most one panel
			// shown.
			if (sortPanelOpen || categoryPanelOpen) {
				return;
			}
			findViewById(R.id.indicator_radius).setVisibility(View.VISIBLE);
			findViewById(R.id.indicator_category).setVisibility(View.GONE);
			findViewById(R.id.indicator_sort).setVisibility(View.GONE);
			if (!radiusPanelOpen) {
				final LinearLayout radiusPanel = (LinearLayout) findViewById(R.id.panel_nearby_information);
				radiusPanel.setVisibility(View.VISIBLE);
				slideInFromTop(radiusPanel);
				// Progress is set from the header label at the same four positions that
				// updateRadiusLabels checks. A new seek bar listener is attached each time the
				// panel opens.
				radiusSeekBar = (SeekBar) findViewById(R.id.seekbar_radius);
				String currentRadius = radiusText.getText().toString().trim();
				if (currentRadius.equals("500m")) {
					radiusSeekBar.setProgress(0);
				} else if (currentRadius.equals("1km")) {
					radiusSeekBar.setProgress(radiusSeekBar.getMax() / 3);
				} else if (currentRadius.equals("2km")) {
					radiusSeekBar.setProgress(radiusSeekBar.getMax() / 3 * 2);
				} else if (currentRadius.equals("5km")) {
					radiusSeekBar.setProgress(radiusSeekBar.getMax());
				}
				radiusSeekBar
						.setOnSeekBarChangeListener(new NearbyInformationSeekBarListener(
								this));
				findViewById(R.id.panel_radius_arrow)
						.setBackgroundResource(R.drawable.icon_drop_up);
				radiusPanelOpen = true;
			} else {
				closeRadiusPanel();
			}
			break;
		case R.id.element_search_carInformation:
			searchType = 2;
			// The sort header gets the control colour for type 2 and the plain background for
			// types 3 and 4, matching the sort handler, which only responds to type 2.
			findViewById(R.id.element_sort).setBackgroundColor(
					getResources().getColor(R.color.control_title_bg));
			// The first tap shows the sub-category list. A tap while it is shown searches all of
			// "汽车周边" and hides the list state.
			if (categoryListShown) {
				selectedCategory = "汽车周边";
				loadData();
				categoryListShown = false;
			} else {
				showCategories();
			}
			break;
		case R.id.element_category:
			if (sortPanelOpen || radiusPanelOpen) {
				return;
			}
			findViewById(R.id.indicator_radius).setVisibility(View.GONE);
			findViewById(R.id.indicator_category).setVisibility(View.VISIBLE);
			findViewById(R.id.indicator_sort).setVisibility(View.GONE);
			if (!categoryPanelOpen) {
				final LinearLayout categoryPanel = (LinearLayout) findViewById(R.id.panel_category);
				categoryPanel.setVisibility(View.VISIBLE);
				slideInFromTop(categoryPanel);
				findViewById(R.id.panel_category_arrow).setBackgroundResource(
						R.drawable.icon_drop_up);
				// Reread from the header so the panel reflects the last applied choice, not an
				// unapplied one.
				selectedCategory = categoryText.getText().toString().trim();
				// The list view may still be null if parseCategories never found its entry;
				// hideCategories needs it.
				if (categoryListView == null) {
					categoryListView = (ListView) findViewById(R.id.listview_category_carInformation);
				}
				if (selectedCategory.equals("汽车周边")) {
					hideCategories();
					resetCategoryTextColors();
				} else if (selectedCategory.equals("会员卡特惠")) {
					hideCategories();
					((TextView) findViewById(R.id.text_category_carInformation))
							.setTextColor(getResources().getColor(
									R.color.control_title_bg));
					((TextView) findViewById(R.id.text_category_special))
							.setTextColor(getResources().getColor(
									R.color.basic_button_bg));
					((TextView) findViewById(R.id.text_category_inStoreCosume))
							.setTextColor(getResources().getColor(
									R.color.control_title_bg));
				} else if (selectedCategory.equals("店面消费")) {
					hideCategories();
					((TextView) findViewById(R.id.text_category_carInformation))
							.setTextColor(getResources().getColor(
									R.color.control_title_bg));
					((TextView) findViewById(R.id.text_category_special))
							.setTextColor(getResources().getColor(
									R.color.control_title_bg));
					((TextView) findViewById(R.id.text_category_inStoreCosume))
							.setTextColor(getResources().getColor(
									R.color.basic_button_bg));
				} else {
					// Any other label is a sub-category name, so the sub-category list is shown.
					resetCategoryTextColors();
					showCategories();
				}
				categoryPanelOpen = true;
			} else {
				closeCategoryPanel();
			}
			break;
		case R.id.element_special:
			searchType = 3;
			// Switching source clears categoryListShown, so the next car-row tap shows the
			// sub-category list again.
			categoryListShown = false;
			findViewById(R.id.element_sort).setBackgroundColor(
					getResources().getColor(R.color.basic_bg));
			selectedCategory = "会员卡特惠";
			// loadData closes the category panel and starts a page-1 refresh for type 3.
			loadData();
			break;
		case R.id.element_inStoreCosume:
			searchType = 4;
			categoryListShown = false;
			findViewById(R.id.element_sort).setBackgroundColor(
					getResources().getColor(R.color.basic_bg));
			selectedCategory = "店面消费";
			loadData();
			break;
		case R.id.element_sort:
			// Sorting only applies to the business search, so the sort panel never opens for types
			// 3 or 4.
			if (searchType != 2) {
				return;
			}
			if (radiusPanelOpen || categoryPanelOpen) {
				return;
			}
			findViewById(R.id.indicator_radius).setVisibility(View.GONE);
			findViewById(R.id.indicator_category).setVisibility(View.GONE);
			findViewById(R.id.indicator_sort).setVisibility(View.VISIBLE);
			if (!sortPanelOpen) {
				final RelativeLayout sortPanel = (RelativeLayout) findViewById(R.id.panel_sort);
				sortPanel.setVisibility(View.VISIBLE);
				slideInFromTop(sortPanel);
				// The highlighted row follows the header label. A label outside the four known
				// ones leaves all rows as they were.
				String currentSort = sortText.getText().toString().trim();
				if (currentSort.equals("默认排序")) {
					highlightSortOption(
							(TextView) findViewById(R.id.panel_sort_default),
							(ImageView) findViewById(R.id.panel_sort_default_indicator));
					resetSortOption(
							(TextView) findViewById(R.id.panel_sort_byDistance),
							(ImageView) findViewById(R.id.panel_sort_byDistance_indicator));
					resetSortOption(
							(TextView) findViewById(R.id.panel_sort_byQuality),
							(ImageView) findViewById(R.id.panel_sort_byQuality_indicator));
					resetSortOption(
							(TextView) findViewById(R.id.panel_sort_byComment),
							(ImageView) findViewById(R.id.panel_sort_byComment_indicator));
				} else if (currentSort.equals("按距离")) {
					resetSortOption(
							(TextView) findViewById(R.id.panel_sort_default),
							(ImageView) findViewById(R.id.panel_sort_default_indicator));
					highlightSortOption(
							(TextView) findViewById(R.id.panel_sort_byDistance),
							(ImageView) findViewById(R.id.panel_sort_byDistance_indicator));
					resetSortOption(
							(TextView) findViewById(R.id.panel_sort_byQuality),
							(ImageView) findViewById(R.id.panel_sort_byQuality_indicator));
					resetSortOption(
							(TextView) findViewById(R.id.panel_sort_byComment),
							(ImageView) findViewById(R.id.panel_sort_byComment_indicator));
				} else if (currentSort.equals("按人气")) {
					resetSortOption(
							(TextView) findViewById(R.id.panel_sort_default),
							(ImageView) findViewById(R.id.panel_sort_default_indicator));
					resetSortOption(
							(TextView) findViewById(R.id.panel_sort_byDistance),
							(ImageView) findViewById(R.id.panel_sort_byDistance_indicator));
					highlightSortOption(
							(TextView) findViewById(R.id.panel_sort_byQuality),
							(ImageView) findViewById(R.id.panel_sort_byQuality_indicator));
					resetSortOption(
							(TextView) findViewById(R.id.panel_sort_byComment),
							(ImageView) findViewById(R.id.panel_sort_byComment_indicator));
				} else if (currentSort.equals("按评价")) {
					resetSortOption(
							(TextView) findViewById(R.id.panel_sort_default),
							(ImageView) findViewById(R.id.panel_sort_default_indicator));
					resetSortOption(
							(TextView) findViewById(R.id.panel_sort_byDistance),
							(ImageView) findViewById(R.id.panel_sort_byDistance_indicator));
					resetSortOption(
							(TextView) findViewById(R.id.panel_sort_byQuality),
							(ImageView) findViewById(R.id.panel_sort_byQuality_indicator));
					highlightSortOption(
							(TextView) findViewById(R.id.panel_sort_byComment),
							(ImageView) findViewById(R.id.panel_sort_byComment_indicator));
				}
				findViewById(R.id.panel_sort_arrow).setBackgroundResource(
						R.drawable.icon_drop_up);
				sortPanelOpen = true;
			} else {
				closeSortPanel();
			}
			break;
		case R.id.panel_radius_defaultOption:
			// These codes must match the label map in applySortOption. For example, "7" shows
			// "按距离".
			sortType = "1";
			applySortOption();
			break;
		case R.id.panel_radius_sort_byQuality:
			sortType = "2";
			applySortOption();
			break;
		case R.id.panel_radius_sort_byDistance:
			sortType = "7";
			applySortOption();
			break;
		case R.id.panel_radius_sort_byComment:
			sortType = "6";
			applySortOption();
			break;
		default:
			break;
		}
	}

	private void applySortOption() {
		// The panel closes and its label updates before the business search is rerun with the new
		// sort code.
		closeSortPanel();
		if (sortType.equals("1")) {
			sortText.setText("默认排序");
		} else if (sortType.equals("7")) {
			sortText.setText("按距离");
		} else if (sortType.equals("2")) {
			sortText.setText("按人气");
		} else if (sortType.equals("6")) {
			sortText.setText("按评价");
		}
		// Same reload steps as applyRadius for type 2: full-screen loader, footer prompt and row
		// animation.
		initialLoad = false;
		setFooterLoadingState(true);
		showRowLoading();
		requestBusinesses();
	}

	@Override
	public final void onResponse(Object responseList, int id) {
		int code = id;
		// A null result is treated as a network failure. The loader is hidden and the dialog is
		// shown.
		if (responseList == null) {
			hideLoading();
			loaderHelper.showConfirm(getString(R.string.networkError), this, false);
		} else {
			// The payload is expected as a byte array and is decoded with the platform default
			// charset, which is UTF-8 on Android.
			byte[] responseByte = (byte[]) responseList;
			String jsonData = new String(responseByte);
			Log.d("NearbyInformationActivity", "jsonData:" + jsonData);
			switch (code) {
				case 1:
					if (parseCategories(jsonData)) {
						// After categories load, the category depends on the city before the first
						// business search. city must be non-null here.
						if (city.equals("上海")) {
							category = "爱车";
						} else {
							category = "汽车服务";
						}
						requestBusinesses();
					} else {
						hideLoading();
						loaderHelper.showConfirm(getString(R.string.networkError), this, false);
					}
					break;
				case 2:
					if (searchType == 2) {
						if (parseBusinesses(jsonData)) {
							if (businessList != null && businessList.size() > 0) {
								hideLoading();
								hideRowLoading();
								setListVisible(true);
								nearbyAdapter.setBusinesses(businessList);
								nearbyAdapter.notifyDataSetChanged();
							} else {
								// An empty "上海" result is retried once with "汽车服务" while the
								// loader stays up. For example, "爱车" returns 0 rows, the retry
								// returns 0 rows, and then the empty layout is shown.
								if (city.equals("上海") && !categoryFallbackDone) {
									category = "汽车服务";
									requestBusinesses();
									categoryFallbackDone = true;
								} else {
									hideLoading();
									hideRowLoading();
									setListVisible(false);
								}
							}
						} else {
							hideLoading();
							hideRowLoading();
							loaderHelper.showConfirm(getString(R.string.networkError), this, false);
						}
					}
					break;
				case 3:
					if (searchType == 3) {
						// Only refresh mode showed the full-screen loader. Load-more uses the
						// footer row animation, which is hidden below.
						if (loadMode == modeRefresh) {
							hideLoading();
						}
						if (parseMerchants(jsonData)) {
							hasResults = true;
							if (businessList != null && businessList.size() > 0) {
								hideRowLoading();
								setListVisible(true);
								nearbyAdapter.setBusinesses(businessList);
								nearbyAdapter.notifyDataSetChanged();
							} else {
								hideRowLoading();
								// An empty load-more page leaves earlier rows visible. Only an
								// empty refresh shows the empty layout.
								if (loadMode == modeRefresh) {
									setListVisible(false);
								}
							}
						} else {
							loaderHelper.showConfirm(getString(R.string.networkError), this, false);
						}
					}
					break;
				case 4:
					// A store reply that arrives after the user switched source is dropped.
					if (searchType != 4) {
						return;
					}
					if (loadMode == modeRefresh) {
						hideLoading();
					}
					if (parseStores(jsonData)) {
						hasResults = true;
						if (businessList != null && businessList.size() > 0) {
							hideRowLoading();
							setListVisible(true);
							nearbyAdapter.setBusinesses(businessList);
							nearbyAdapter.notifyDataSetChanged();
						} else {
							hideRowLoading();
							// As in case 3, only an empty refresh switches to the empty-result
							// layout.
							if (loadMode == modeRefresh) {
								setListVisible(false);
							}
						}
					} else {
						loaderHelper.showConfirm(getString(R.string.networkError), this, false);
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
