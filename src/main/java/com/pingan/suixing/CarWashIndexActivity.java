/*
 * Shows a car-wash index screen for one city. initViews checks connectivity and asks
 * BaiduLocationManager for a location through CarWashLocationListener. loadWeather posts a weather
 * query whose reply arrives in onResponse; a reply with status "0000" is wrapped in a Message and
 * handed to weatherHandler. showWeatherView replaces a container's content with a layout chosen by
 * how a weather string ends. Picking a city goes through CityListActivity under cityRequestCode,
 * and onActivityResult reloads the weather for the returned name.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.CommonUtils;
import com.pingan.common.tools.DebugLog;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.WeatherList;
import com.pingan.suixing.common.BaiduLocationManager;
import com.pingan.suixing.json.JsonHelper;

import java.util.HashMap;

public class CarWashIndexActivity extends BaseActivity implements View.OnClickListener,ResponseCallback{
	String cityName=null;
	/**
	 * Each panel flag is true while its panel shows the first set of views. The matching onClick
	 * branch hides that set, shows the other one and clears the flag, and the next tap reverses
	 * this.
	 */
	protected boolean panelOneOpen=true;
	protected boolean panelTwoOpen=true;
	LayoutInflater inflater;
	/**
	 * True while the citylist view is hidden, so the next tap on showcitypanel shows it.
	 * onActivityResult hides the list again and resets this to true.
	 */
	protected boolean cityPanelOpen=true;
	protected WeatherList weatherData;
	protected boolean weatherShown=false;
	protected boolean weatherReady=false;

	/**
	 * Tag passed to dispatchRequest and matched in onResponse. It can serve as a case label
	 * because it is a final field with a constant initializer.
	 */
	public final int weatherRequestType=1;

	// Fills the container with the layout matching the end of the weather text, animated on request
	static void showWeatherView(CarWashIndexActivity activity, int containerId, boolean animate, String weather){
		// Earlier weather content is removed first, so repeated calls leave one weather view
		// instead of stacking them.
		LinearLayout container=(LinearLayout)activity.findViewById(containerId);
		if(container.getChildCount()>0){
			container.removeAllViews();
		}
		View view;
		// The suffix tests run in order and the first match wins, so longer endings must be tested
		// before shorter ones they contain. For example, "雷阵雨" is caught by the thunder branch
		// before the "阵雨" test, "大雨" before the plain "雨" test, and "雨夹雪" by the mixed branch
		// before the plain "雪" test.
		if(weather.endsWith("晴")){
			view=activity.inflater.inflate(2130903092, null);
			if(animate){
				((ImageView)view.findViewById(2131361995)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968582));
				((ImageView)view.findViewById(2131361996)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968583));
			}
		}else if(weather.endsWith("多云")){
			view=activity.inflater.inflate(2130903089, null);
			if(animate){
				((ImageView)view.findViewById(2131361984)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968578));
				((ImageView)view.findViewById(2131361985)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968579));
				((ImageView)view.findViewById(2131361986)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968580));
			}
		}else if(weather.endsWith("阴")||weather.endsWith("阴天")){
			view=activity.inflater.inflate(2130903097, null);
			if(animate){
				((ImageView)view.findViewById(2131362007)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968578));
				((ImageView)view.findViewById(2131362008)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968579));
			}
		}else if(weather.endsWith("雨雪")||weather.endsWith("雨雪天")||weather.endsWith("雨夹雪")
				||weather.endsWith("雨加雪")){
			view=activity.inflater.inflate(2130903098, null);
			if(animate){
				((ImageView)view.findViewById(2131362010)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968586));
			}
		}else if(weather.endsWith("雷雨")||weather.endsWith("雷雨天")||weather.endsWith("雷阵雨")){
			view=activity.inflater.inflate(2130903091, null);
			if(animate){
				((ImageView)view.findViewById(2131361993)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968581));
			}
		}else if(weather.endsWith("大雨")||weather.endsWith("暴雨")){
			view=activity.inflater.inflate(2130903088, null);
			if(animate){
				((ImageView)view.findViewById(2131361982)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968577));
			}
		}else if(weather.endsWith("阵雨")){
			view=activity.inflater.inflate(2130903099, null);
			if(animate){
				((ImageView)view.findViewById(2131362013)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968587));
				((ImageView)view.findViewById(2131362011)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968578));
				((ImageView)view.findViewById(2131362012)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968577));
			}
		}else if(weather.endsWith("小雨")||weather.endsWith("中雨")||weather.endsWith("雨")){
			view=activity.inflater.inflate(2130903096, null);
			if(animate){
				// Both rain images share one Animation object, so they run on the same timing.
				Animation rainAnimation=AnimationUtils.loadAnimation(activity, 2130968585);
				((ImageView)view.findViewById(2131362005)).startAnimation(rainAnimation);
				((ImageView)view.findViewById(2131362004)).startAnimation(rainAnimation);
			}
		}else if(weather.endsWith("大雪")||weather.endsWith("暴雪")||weather.endsWith("阵雪")){
			view=activity.inflater.inflate(2130903087, null);
			if(animate){
				((ImageView)view.findViewById(2131361979)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968576));
			}
		}else if(weather.endsWith("小雪")||weather.endsWith("中雪")||weather.endsWith("雪")){
			view=activity.inflater.inflate(2130903095, null);
			if(animate){
				((ImageView)view.findViewById(2131362002)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968576));
			}
		}else if(weather.endsWith("雾")||weather.endsWith("雾天")){
			view=activity.inflater.inflate(2130903094, null);
			if(animate){
				((ImageView)view.findViewById(2131361999)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968584));
			}
		}else if(weather.endsWith("浮尘")||weather.endsWith("沙尘")){
			view=activity.inflater.inflate(2130903090, null);
			if(animate){
				((ImageView)view.findViewById(2131361989)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968584));
			}
		}else if(weather.endsWith("冰雹")){
			view=activity.inflater.inflate(2130903086, null);
			if(animate){
				((ImageView)view.findViewById(2131361976)).startAnimation(AnimationUtils.loadAnimation(activity, 2130968577));
			}
		}else{
			// Text that matches none of the endings, including an empty string, falls back to this
			// layout with no animation.
			view=activity.inflater.inflate(2130903093, null);
		}
		// The view was inflated with a null parent, so its root's XML layout attributes are
		// ignored and addView gives it the container's default parameters.
		container.addView(view);
	}

	/**
	 * Without a connection, only the server_error confirm dialog appears and no request is sent.
	 * Otherwise the loading indicator shown here is cleared by hideLoading at the start of
	 * onResponse.
	 */
	@Override
	protected final void initViews() {
		if(!CommonUtils.isNetworkConnected(this)){
			loaderHelper.showConfirm(getString(R.string.server_error), this, false);
		}else{
			showLoading();
			BaiduLocationManager.getInstance().getLocation(new CarWashLocationListener(this));
		}
	}
	/**
	 * The reply bytes are decoded with the platform default charset, and loading is hidden before
	 * the type check, so it is cleared for any reply. A null parse result or a statusCode other
	 * than "0000" shows the server_error dialog instead of updating the view.
	 */
	@Override
	public final void onResponse(Object data,int type) {
		byte[] strData=(byte[])data;
		String dataString=new String(strData);
		hideLoading();
		switch (type) {

		case weatherRequestType:
			DebugLog.logError("-------"+dataString);
			weatherData=new WeatherList();
			weatherData=JsonHelper.fromJson(dataString, WeatherList.class);
			if(weatherData!=null&&weatherData.statusCode.equals("0000")){
				// The parsed list goes through weatherHandler with what = weatherMessageWhat (100), so
				// the view update runs in the handler callback.
				Message message=new Message();
				message.what=weatherMessageWhat;
				message.obj=weatherData;
				weatherHandler.sendMessage(message);
			}else{
				DebugLog.logError("===faild");
				loaderHelper.showConfirm(getString(R.string.server_error), this, false);
			}
			break;
		default:
			break;
		}
		
	}
	/**
	 * Sends act=weather, st=getWeatherList and cityname=city to the host stored under
	 * "url_carwashindex_host", tagged weatherRequestType, so the reply lands in onResponse.
	 * onActivityResult calls this with the name returned by CityListActivity.
	 */
	protected final void loadWeather(String city){
		HashMap<String,String> keyValue=new HashMap<String, String>();
		keyValue.put("act", "weather");
		keyValue.put("st", "getWeatherList");
		keyValue.put("cityname", city);
		NetworkRequestHandler httpClientHandler = new NetworkRequestHandler(CarWashIndexActivity.this);
		httpClientHandler.dispatchRequest(keyValue, UrlStringLoader.getUrl(this.getApplicationContext(), "url_carwashindex_host"), weatherRequestType, null, this,true);
	}

	/**
	 * inflater is set only here, and showWeatherView reads it through the activity, so weather
	 * views cannot be built before this method has run.
	 */
	@Override
	protected final void initData() {
		inflater=LayoutInflater.from(this);
		((LinearLayout)findViewById(R.id.showcitypanel)).setClickable(false);
		((TextView)findViewById(R.id.title)).setText("洗车指数");
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.backbutton).setOnClickListener(this);
		findViewById(R.id.showcitypanel).setOnClickListener(this);
		findViewById(R.id.citylist).setOnClickListener(this);
		findViewById(R.id.panelonebtn).setOnClickListener(this);
		findViewById(R.id.paneltwobtn).setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_carwashindex;
	}
	/**
	 * onClick starts CityListActivity with this code, and onActivityResult reacts only to results
	 * that carry it.
	 */
	final int cityRequestCode=2001;
	/**
	 * Any result for cityRequestCode hides the city list and resets cityPanelOpen, whatever the
	 * result code. The weather reloads only when the returned Intent has a non-empty "cityname"
	 * extra, so backing out with no data keeps the current weather.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==cityRequestCode){
			findViewById(R.id.citylist).setVisibility(View.GONE);
			cityPanelOpen=true;
			if(data!=null){
				String newCityName=data.getStringExtra("cityname");
				if(newCityName!=null&&newCityName.length()!=0){
					showLoading();
					loadWeather(newCityName);
				}
			}
		}
	}
	/**
	 * Taps are routed by view ID. A tap on the citylist view itself opens CityListActivity for a
	 * result.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.showcitypanel){
			if(cityPanelOpen){
				((TextView)findViewById(R.id.citylist)).setVisibility(View.VISIBLE);
				cityPanelOpen=false;
			}else{
				((TextView)findViewById(R.id.citylist)).setVisibility(View.GONE);
				cityPanelOpen=true;
			}
			
			
		}else if(v.getId()==R.id.citylist){
			
			Intent intent=new Intent();
			intent.setClass(CarWashIndexActivity.this, CityListActivity.class);
			CarWashIndexActivity.this.startActivityForResult(intent, cityRequestCode);
		}else if(v.getId()==R.id.backbutton){
			this.finish();
		}else if(v.getId()==R.id.panelonebtn){
			if(panelOneOpen){
				findViewById(R.id.panelonewashingflag).setVisibility(View.GONE);
				findViewById(R.id.panelonescrollview).setVisibility(View.GONE);
				findViewById(R.id.panelonehuanjingview).setVisibility(View.VISIBLE);
				panelOneOpen=false;
			}else{
				findViewById(R.id.panelonewashingflag).setVisibility(View.VISIBLE);
				findViewById(R.id.panelonescrollview).setVisibility(View.VISIBLE);
				findViewById(R.id.panelonehuanjingview).setVisibility(View.GONE);
				panelOneOpen=true;
			}
		}else if(v.getId()==R.id.paneltwobtn){
			if(panelTwoOpen){
				findViewById(R.id.paneltwotravelinformation).setVisibility(View.GONE);
				findViewById(R.id.paneltwofollowroadview).setVisibility(View.VISIBLE);
				findViewById(R.id.paneltwotravelview).setVisibility(View.GONE);
				panelTwoOpen=false;
			}else{
				findViewById(R.id.paneltwotravelinformation).setVisibility(View.VISIBLE);
				findViewById(R.id.paneltwofollowroadview).setVisibility(View.GONE);
				findViewById(R.id.paneltwotravelview).setVisibility(View.VISIBLE);
				panelTwoOpen=true;
			}
		}
	}
	/**
	 * Created during construction with no Looper argument, so it binds to the looper of the thread
	 * that creates the activity. Messages sent from onResponse are handled there by
	 * CarWashWeatherHandlerCallback.
	 */
	Handler weatherHandler=new Handler(new CarWashWeatherHandlerCallback(this));
	protected final int weatherMessageWhat=100;
}
