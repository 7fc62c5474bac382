/*
 * Loads the city list from the server and shows it in a PinnedHeaderListView through CityAdapter,
 * alongside a side list of letters and a search box. initViews sends the city request and prepares
 * the handler, the sidebar task and the input method manager. initData builds the views, starts
 * the loading indicator and attaches a floating title to the window; onDestroy removes it.
 * onResponse adds hot-city copies to the parsed list, sorts it and makes it both the displayed and
 * the full list, while search, scroll, focus and item events go to listener objects that receive
 * this activity.
 */
package com.pingan.suixing;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.ActivityStack;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.adapter.CityAdapter;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.CityBean;
import com.pingan.suixing.bean.CityList;
import com.pingan.suixing.json.JsonHelper;
import com.pingan.suixing.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CityListActivity extends BaseActivity implements View.OnClickListener ,ResponseCallback{
	
	
	protected List<CityBean> matchedCities;
	protected PinnedHeaderListView pinnedListView=null;
	protected CityAdapter cityAdapter=null;
	/**
	 * displayCities and allCities start as separate empty lists in initData. After a successful
	 * reply both reference the same list object, so a change made through one is seen through the
	 * other.
	 */
	protected List<CityBean> displayCities=null;
	protected List<CityBean> allCities=null;
	protected EditText searchEdit=null;
	protected LinearLayout searchContainer=null;
	LinearLayout searchPanel=null;
	TextView floatingTitle=null;
	CityListRefreshTask sideBarListener=null;
	private WindowManager windowManager = null;
	private InputMethodManager inputMethodManager=null;
	protected ListView listView=null;
	Handler uiHandler=null;
	String keyword="";
	protected boolean cityListLoaded=false;
	protected boolean searching=false;
	protected boolean listShown=true;
	protected boolean sideBarShown=true;
	protected boolean searchShown=true;
	protected final int maxCityCount=100;

	public final int letterType=2;
	public final int headerType=3;
	/**
	 * addHotCities writes this same text as a literal instead of reading the field, so editing one
	 * does not change the other.
	 */
	final String hotCityTitle="热门城市";

	/**
	 * Only hides the overlay; it stays attached to the window until onDestroy removes it. The null
	 * check covers calls made before initData creates it.
	 */
	static void hideFloatingTitle(CityListActivity activity){
		if(activity.floatingTitle!=null){
			activity.floatingTitle.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Each city's title becomes the first character of its pinyin, so "beijing" gives "b". The
	 * four named cities are copied into new beans with pinyin "aaaa" and the hot-city title,
	 * keeping the original's code and quhao. The originals stay in the list, so each hot city
	 * appears twice. A name that is absent still adds a bean holding only new-CityBean defaults.
	 * The sort uses a CityBean instance as the Comparator.
	 */
	private static void addHotCities(List<CityBean> res) {
		CityBean beijing = new CityBean();
		CityBean shanghai=new CityBean();
		CityBean guangzhou=new CityBean();
		CityBean shenzhen=new CityBean();
		for(CityBean city:res){
			city.title =city.pinyin.substring(0, 1);
			if(city.cityName.equals("上海")){
				shanghai.cityCode=city.cityCode;
				shanghai.cityName="上海";
				shanghai.pinyin="aaaa";
				shanghai.title="热门城市";
				shanghai.quhao=city.quhao;
			}else if(city.cityName.equals("深圳")){
				shenzhen.cityCode=city.cityCode;
				shenzhen.cityName="深圳";
				shenzhen.pinyin="aaaa";
				shenzhen.title="热门城市";
				shenzhen.quhao=city.quhao;
			}else if(city.cityName.equals("北京")){
				beijing.cityCode=city.cityCode;
				beijing.cityName="北京";
				beijing.pinyin="aaaa";
				beijing.title="热门城市";
				beijing.quhao=city.quhao;
			}else if(city.cityName.equals("广州")){
				guangzhou.cityCode=city.cityCode;
				guangzhou.cityName="广州";
				guangzhou.pinyin="aaaa";
				guangzhou.title="热门城市";
				guangzhou.quhao=city.quhao;
			}
		}
		res.add(beijing);
		res.add(shanghai);
		res.add(guangzhou);
		res.add(shenzhen);
		Collections.sort(res,new CityBean());
	}	
	static void hideLetterList(CityListActivity activity){
		activity.listView.setVisibility(View.GONE);
	}
	static void closeSearchPanel(CityListActivity activity){
		activity.searchPanel.setVisibility(View.INVISIBLE);
		activity.searching=false;
		activity.searchEdit.setText("");
		activity.hideSearchKeyboard();
		if(!TextUtils.isEmpty(activity.searchEdit.getText().toString().trim())){
			activity.showSearchResults();
		}
	}
	/**
	 * Needs inputMethodManager from initViews and searchPanel from initData. The editor drops
	 * focus first, then the keyboard is closed using the search panel's window token.
	 */
	final void hideSearchKeyboard(){
		searchEdit.clearFocus();
		inputMethodManager.hideSoftInputFromWindow(searchPanel.getWindowToken(), 0);
	}
	/**
	 * Restores the full list. Both lists become visible, a freshly inflated header replaces the
	 * old one, and displayCities is pointed back at allCities. Section titles are enabled before
	 * the adapter is told to redraw.
	 */
	final void showSearchResults(){
		listView.setVisibility(View.VISIBLE);
		pinnedListView.setVisibility(View.VISIBLE);
		View header =   					
		getLayoutInflater().inflate(R.layout.pinnedheadlistview_headitem, pinnedListView, false);
		pinnedListView.setHeaderView(header);
		displayCities=allCities;
		cityAdapter.setCities(displayCities);
		if (displayCities != null) {
			titleView.setVisibility(View.GONE);
		}
		cityAdapter.setTitleHidden(false);
		cityAdapter.notifyDataSetChanged();
	}
	/**
	 * The city request goes out here, and the loading indicator started in initData is cleared
	 * when onResponse runs. uiHandler binds to the thread running this method.
	 */
	@Override
	protected final void initViews() {
		HashMap<String,String> keyvalue=new HashMap<String, String>();
		keyvalue.put("act", "city");
		keyvalue.put("st","get_city_list");
		NetworkRequestHandler networkHandler=new NetworkRequestHandler(this);
		networkHandler.dispatchRequest(keyvalue, UrlStringLoader.getUrl(this.getApplicationContext(), "url_carwashindex_host"), cityListRequestType, null, this, true);
		uiHandler =new  Handler();
		sideBarListener=new CityListRefreshTask(this);
		  //得到InputMethodManager的实例  
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
		
	}
	protected CityList cityListData;
	public final int cityListRequestType=1;
	/**
	 * Loading is hidden for every reply. On status "0000" the same list becomes displayCities,
	 * allCities and the adapter's data, and cityListLoaded turns true. A null parse or any other
	 * status shows the server_error dialog and leaves the empty lists from initData in place.
	 */
	@Override
	public final void onResponse(Object data,int type) {
		byte[] strData=(byte[])data;
		String dataString=new String(strData);
		hideLoading();
		switch (type) {
		case cityListRequestType:
			cityListData=new CityList();
			cityListData=JsonHelper.fromJson(dataString, CityList.class);
			if(cityListData!=null&&cityListData.statusCode.equals("0000")){
				addHotCities(cityListData.result);
				displayCities=cityListData.result;
				allCities=cityListData.result;
				cityAdapter.setCities(displayCities);
				cityAdapter.notifyDataSetChanged();
				cityListLoaded=true;
			}else{
				loaderHelper.showConfirm(getString(R.string.server_error), this, false);
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	protected final void initData() {
		showLoading();
		((TextView)findViewById(R.id.title)).setText("城市列表");
		searchEdit=(EditText)findViewById(R.id.searchcityeditor);
		searchContainer=(LinearLayout)findViewById(R.id.normalpanel);
		searchPanel=(LinearLayout)findViewById(R.id.searchpanel);
		searchPanel.setVisibility(View.INVISIBLE);
		titleView=(TextView)findViewById(R.id.tv_sec);
		floatingTitle=(TextView) LayoutInflater.from(this).inflate(R.layout.miniemailsetting_item_head, null);
		floatingTitle.setVisibility(View.INVISIBLE);
		// The floating title is added as its own window that takes no touches or focus, so taps
		// reach the views beneath it. The null check means it is added at most once per activity
		// instance.
		WindowManager.LayoutParams params=new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, 
				WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE 
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,PixelFormat.TRANSLUCENT);
		if (windowManager == null) {
			windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			windowManager.addView(floatingTitle, params);
		}
		listView=(ListView)findViewById(R.id.lv);
		ArrayAdapter<String> adapter =  new ArrayAdapter<String>(	
				this, R.layout.cls_side_bar_item, letters);
		listView.setAdapter(adapter);
		listView.setDivider(null);
		listView.setOnItemClickListener(new CityListLetterClickListener(this));
		displayCities=new ArrayList<CityBean>();
		allCities = new ArrayList<CityBean>();
		titleView.setVisibility(View.GONE);
		pinnedListView = (PinnedHeaderListView)findViewById(R.id.ph_lv);
		View header =   					
		getLayoutInflater().inflate(R.layout.pinnedheadlistview_headitem, pinnedListView, false);
		pinnedListView.setHeaderView(header);
		cityAdapter = new CityAdapter(this,
				displayCities);
		pinnedListView.setAdapter(cityAdapter);
		pinnedListView.setOnScrollListener(new CityListScrollListener(this));
		pinnedListView.setOnItemClickListener(
				new CityListItemClickListener(this));
	}
	protected TextView titleView = null;
	/**
	 * Twenty-six lowercase letters in alphabetical order; the side list shows one row per entry in
	 * this order.
	 */
	private String[] letters = { "a", "b", "c", "d", "e", "f", "g", "h", "i",
			"j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v",
			"w", "x", "y", "z" };
	/**
	 * searchEdit and searchPanel are read here, so initData must assign them before listeners are
	 * attached.
	 */
	@Override
	protected final void initListeners() {
		findViewById(R.id.backbutton).setOnClickListener(this);
		searchEdit.addTextChangedListener(new CityListSearchWatcher(this));
		searchEdit.setOnFocusChangeListener(new CityListFocusListener(this));
		searchPanel.setOnClickListener(new CityListClearClickListener(this));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_citylist;
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.backbutton){
			this.finish();
		}
	}
	/**
	 * Ties the floating title's window to this activity's lifetime; this relies on initData having
	 * added it.
	 */
	@Override 
	protected void onDestroy() { 
		super.onDestroy();
		windowManager.removeView(floatingTitle);
	}
    /**
     * The first back press finishes the activity. Because it returns false for every key, the
     * event is never consumed and default key handling still runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ActivityStack.getInstance();
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.finish();
        }
        return false;
    }

	}
