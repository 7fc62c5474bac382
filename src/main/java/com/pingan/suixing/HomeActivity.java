/*
 * Home screen: a weather card at the top, buttons leading to the feature pages, and an app update
 * check whose reply can prompt an upgrade. Weather comes from the shared cache
 * GlobalVariables.weatherBean when that cache is complete. Otherwise the activity asks
 * BaiduLocationManager for a location through a HomeLocationListener, and weather requests sent by
 * requestWeather return to onResponse with code 1. That branch refreshes the cache and shows
 * either the weather view or the error view. Update replies return with code 1000 and open a
 * forced or a normal upgrade dialog. Both request methods set requestState to 1, which makes
 * onLoadComplete show the error view when cached loading is enabled.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.CommonUtils;
import com.pingan.common.tools.ConstantLookup;
import com.pingan.common.tools.DebugLog;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.common.view.TwoButtonDialog;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.VersionCheckBean;
import com.pingan.suixing.bean.WeatherBean.Weather;
import com.pingan.suixing.bean.WeatherList;
import com.pingan.suixing.common.BaiduLocationManager;
import com.pingan.suixing.common.GlobalVariables;
import com.pingan.suixing.common.MyApplication;
import com.pingan.suixing.json.JsonHelper;
import com.pingan.suixing.service.SoftwareService;

import java.util.HashMap;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    /**
     * The last parsed update reply. openUpdateUrl reads its update URL, and the settings button
     * forwards it.
     */
    VersionCheckBean versionCheckBean = null;

    /**
     * Must equal the 1000 case in onResponse.
     */
    private final int updateRequestCode = 1000;
    private TextView cityText = null;
    private TextView temperatureText = null;
    private TextView windText = null;
    private Button actionButton = null;
    /**
     * The first forecast entry of the cached weather bean, which is the one shown on the card.
     */
    private Weather currentWeather = null;
    private RelativeLayout weatherLayout = null;
    /** 用来标识重新请求天气数据时数据返回的状态. */
    int requestState = 0;
    /**
     * Same value as the literal 1 that requestWeather passes, so weather replies land in this
     * case.
     */
    private final int weatherRequestCode = 1;

    int touchDownY = 0;
    int moveDistance = 0;

    /**
     * 根据城市名请求天气数据
     *
     * @param activity 首页
     * @param cityName 城市名
     */
    static void requestWeather(final HomeActivity activity, final String cityName) {
        // Marks a request in flight, so onLoadComplete shows the error view when cached loading is
        // enabled.
        activity.requestState = 1;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("act", "weather");
        paramMap.put("st", "getWeatherList");
        paramMap.put("cityname", cityName);
        // Request code 1 routes the reply to the weather branch of onResponse.
        new NetworkRequestHandler(activity).dispatchRequest(paramMap,
                UrlStringLoader.getUrl(activity.getApplicationContext(), "url_carwashindex_host"), 1, null,
                activity, true);
    }

    /**
     * 设置天气显示的背景
     *
     * @param weather 天气状况
     */
    private void applyWeatherBackground(final String weather) {
        // Matching uses endsWith in branch order, so the first matching suffix decides. "雷阵雨"
        // stops at the thunderstorm branch before the plain "雨" test, and "雨夹雪" stops at the sleet
        // branch before the "雪" test. Anything unmatched gets the default icon and background with
        // light text. Every branch recolours cityText, temperatureText and windText, so
        // showWeatherView must have assigned them first.
        ImageView iconImage = (ImageView) findViewById(R.id.weather_icon);
        if (weather.endsWith("晴")) {
            iconImage.setBackgroundResource(R.drawable.weather_99);
            weatherLayout.setBackgroundResource(R.drawable.qing_img);
            setLightTextColor();
        } else if (weather.endsWith("多云") || weather.endsWith("阴") || weather.endsWith("阴天")) {
            iconImage.setBackgroundResource(R.drawable.weather_98);
            weatherLayout.setBackgroundResource(R.drawable.duoyun_img);
            setLightTextColor();
        } else if (weather.endsWith("雨雪") || weather.endsWith("雨雪天")
                || weather.endsWith("雨夹雪") || weather.endsWith("雨加雪")) {
            iconImage.setBackgroundResource(R.drawable.weather_19);
            weatherLayout.setBackgroundResource(R.drawable.shachenbao_img);
            setLightTextColor();
        } else if (weather.endsWith("雷雨") || weather.endsWith("雷雨天") || weather.endsWith("雷阵雨")) {
            iconImage.setBackgroundResource(R.drawable.weather_07);
            weatherLayout.setBackgroundResource(R.drawable.yu_img);
            setDarkTextColor();
        } else if (weather.endsWith("大雨") || weather.endsWith("暴雨") || weather.endsWith("阵雨")) {
            iconImage.setBackgroundResource(R.drawable.weather_07);
            weatherLayout.setBackgroundResource(R.drawable.yu_img);
            setDarkTextColor();
        } else if (weather.endsWith("小雨") || weather.endsWith("中雨") || weather.endsWith("雨")) {
            // Also reached by any description ending in "雨", such as "小到中雨", which gets the rain
            // background and dark text.
            iconImage.setBackgroundResource(R.drawable.weather_07);
            weatherLayout.setBackgroundResource(R.drawable.yu_img);
            setDarkTextColor();
        } else if (weather.endsWith("大雪") || weather.endsWith("暴雪") || weather.endsWith("阵雪")) {
            iconImage.setBackgroundResource(R.drawable.weather_19);
            weatherLayout.setBackgroundResource(R.drawable.shachenbao_img);
            setLightTextColor();
        } else if (weather.endsWith("小雪") || weather.endsWith("中雪") || weather.endsWith("雪")) {
            iconImage.setBackgroundResource(R.drawable.weather_19);
            weatherLayout.setBackgroundResource(R.drawable.shachenbao_img);
            setLightTextColor();
        } else if (weather.endsWith("雾") || weather.endsWith("雾天")) {
            iconImage.setBackgroundResource(R.drawable.weather_00);
            weatherLayout.setBackgroundResource(R.drawable.wu_img);
            setDarkTextColor();
        } else if (weather.endsWith("浮尘") || weather.endsWith("沙尘")) {
            iconImage.setBackgroundResource(R.drawable.weather_20);
            weatherLayout.setBackgroundResource(R.drawable.yangsha_img);
            setDarkTextColor();
        } else {
            iconImage.setBackgroundResource(R.drawable.weather_99);
            weatherLayout.setBackgroundResource(R.drawable.totalshachenbao_img);
            setLightTextColor();
        }
    }

    /**
     * 打开更新地址：apk 文件交给下载服务，其它地址用浏览器打开
     *
     * @param activity 首页
     * @param url 更新地址
     */
    static void openUpdateUrl(final HomeActivity activity, final String url) {
        // Nothing happens for a null, empty or non-http(s) address. The scheme test uses indexOf,
        // so the scheme may appear anywhere in the string.
        if (url != null && url.length() != 0 && (url.indexOf("http://") != -1 || url.indexOf("https://") != -1)) {
            // The suffix test is case-insensitive, so "APP.APK" counts as an apk.
            if (url.toLowerCase().endsWith(".apk")) {
                Intent intent = new Intent();
                intent.setClass(activity, SoftwareService.class);
                intent.putExtra("sourceClass", HomeActivity.class);
                intent.putExtra("name", "驾驶助手");
                // The download address is taken from versionCheckBean, not from the url argument,
                // so versionCheckBean must be non-null whenever this branch runs.
                intent.putExtra("url", activity.versionCheckBean.getResult().getUpdateURL());
                intent.putExtra("imgurl", "");
                activity.startService(intent);
            } else {
                // Any other address goes to whatever app handles ACTION_VIEW for that URI.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 给滑动视图设置监听器
     */
    private void setupTouchListener() {
        // The weather view and the error view both attach a listener of this kind to swipe_off.
        HomeTouchListener touchListener = new HomeTouchListener(this);
        // 设置监听器
        findViewById(R.id.swipe_off).setOnTouchListener(touchListener);
    }

    /**
     * 设置字体为浅色
     */
    private void setLightTextColor() {
        cityText.setTextColor(getResources().getColor(R.color.color_white));
        temperatureText.setTextColor(getResources().getColor(R.color.color_white));
        windText.setTextColor(getResources().getColor(R.color.color_white));
    }

    /**
     * 设置字体为深色
     */
    private void setDarkTextColor() {
        cityText.setTextColor(getResources().getColor(R.color.color_gray_cc));
        temperatureText.setTextColor(getResources().getColor(R.color.color_gray_cc));
        windText.setTextColor(getResources().getColor(R.color.color_gray_cc));
    }

    /**
     * 网络请求出错时的处理
     */
    final void showFallbackView() {
        // Points actionButton at the error layout's refresh button, so a later refresh click
        // disables that button.
        findViewById(R.id.requesterror_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.weather_loading).setVisibility(View.GONE);
        actionButton = (Button) findViewById(R.id.refresh_button_error);
        actionButton.setOnClickListener(this);
        setupTouchListener();
    }

    /**
     * 显示天气数据视图
     */
    private void showWeatherView() {
        // Assigns the three text views. The setText calls and applyWeatherBackground that follow
        // in callers depend on these assignments.
        findViewById(R.id.weather_loading).setVisibility(View.GONE);
        weatherLayout.setVisibility(View.VISIBLE);
        cityText = (TextView) findViewById(R.id.city);
        temperatureText = (TextView) findViewById(R.id.temperature);
        windText = (TextView) findViewById(R.id.wind);
        actionButton = (Button) findViewById(R.id.refresh_button);
        actionButton.setOnClickListener(this);
        setupTouchListener();
    }

    /**
     * 进行相关属性的动画设置
     */
    final void startSlideAnimation() {
        findViewById(R.id.swipe_off_img).setVisibility(View.GONE);
        findViewById(R.id.swipe_on).setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        // Moves the view upward by its own height (Y from 0 to -1 relative to itself) over 500 ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, -1.0F);
        animationSet.addAnimation(animation);
        animation.setDuration(500);
        findViewById(R.id.swipe_off_img).startAnimation(animationSet);
    }

    @Override
    protected final void initViews() {
        // Cached weather is shown only when city, temperature, wind text and description are all
        // non-empty. A cached bean missing any of them shows the error view without sending a new
        // request.
        if (GlobalVariables.weatherBean != null && GlobalVariables.weatherBean.first != null) {
            currentWeather = GlobalVariables.weatherBean.first;
            if (!TextUtils.isEmpty(GlobalVariables.weatherBean.city)
                    && !TextUtils.isEmpty(currentWeather.temp)
                    && !TextUtils.isEmpty(currentWeather.xc)
                    && !TextUtils.isEmpty(currentWeather.weather)) {
                showWeatherView();
                cityText.setText(GlobalVariables.weatherBean.city);
                temperatureText.setText(currentWeather.temp);
                windText.setText(currentWeather.xc);
                applyWeatherBackground(currentWeather.weather);
            } else {
                showFallbackView();
            }
        } else {
            // With no cache, the loading layout is shown and its own refresh button becomes
            // actionButton until another view rebinds it.
            findViewById(R.id.weather_loading).setVisibility(View.VISIBLE);
            actionButton = (Button) findViewById(R.id.refresh_button_chaxun);
            actionButton.setOnClickListener(this);
            // When offline, the location request is skipped and the error view is shown straight
            // away.
            if (!CommonUtils.isNetworkConnected(this)) {
                showFallbackView();
            } else {
                showLoading();
                // The location request is asynchronous, so this method returns with the loading
                // indicator still showing.
                BaiduLocationManager.getInstance().getLocation(
                        new HomeLocationListener(this));
            }
        }
    }

    @Override
    public final void onResponse(final Object responseObj, final int requestCode) {
        // Both reply types arrive as raw bytes and are decoded with the platform default charset
        // before the switch.
        byte[] responseBuffer = (byte[]) responseObj;
        String jsonData = new String(responseBuffer);
        switch (requestCode) {
            case weatherRequestCode:
                hideLoading();

                WeatherList weatherList = new WeatherList();
                try {
                    // A parse exception is printed, and the freshly built empty WeatherList stays
                    // in place.
                    weatherList = JsonHelper.fromJson(jsonData, WeatherList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only a "0000" reply replaces the shared cache. On any other reply, the
                // previously cached weather, if any, is displayed again.
                if (weatherList != null && "0000".equals(weatherList.statusCode)) {
                    GlobalVariables.weatherBean = weatherList.result;
                }
                // 绑定数据显示
                if (GlobalVariables.weatherBean != null) {
                    if (GlobalVariables.weatherBean.first != null) {
                        currentWeather = GlobalVariables.weatherBean.first;
                        // Same completeness rule as in initViews: all four values must be
                        // non-empty to show the weather view.
                        if (!TextUtils.isEmpty(GlobalVariables.weatherBean.city) && !TextUtils.isEmpty(currentWeather.temp)
                                && !TextUtils.isEmpty(currentWeather.xc)
                                && !TextUtils.isEmpty(currentWeather.weather)) {
                            showWeatherView();
                            cityText.setText(GlobalVariables.weatherBean.city);
                            temperatureText.setText(currentWeather.temp);
                            windText.setText(currentWeather.xc);
                            applyWeatherBackground(currentWeather.weather);
                        } else {
                            showFallbackView();
                        }
                    } else {
                        showFallbackView();
                    }
                } else {
                    showFallbackView();
                }
                break;
            case 1000:

                DebugLog.logError("----" + jsonData);
                versionCheckBean = JsonHelper.fromJson(jsonData, VersionCheckBean.class);
                // No dialog appears when the reply fails to parse, has a status other than "0000",
                // or has no result.
                if (versionCheckBean != null) {
                    if ("0000".equals(versionCheckBean.getStatusCode())) {
                        if (versionCheckBean.getResult() != null) {
                            DebugLog.logError("更新URL：" + versionCheckBean.getResult().getUpdateURL());

                            // Update type 1 is a forced update: a dialog built with R ids that
                            // offers upgrade or exit. Any other value gets the normal dialog,
                            // whose layout and style ids are looked up by name at run time through
                            // ConstantLookup with the package name.
                            if (versionCheckBean.getResult().getUpdateType() == 1) {
                                // 强制更新
                                if (!isFinishing()) {
                                    // The forced dialog is built only while the activity is not
                                    // finishing, because a closing activity has no usable window
                                    // for it.
                                    final TwoButtonDialog dialog = new TwoButtonDialog(this,
                                            R.layout.layout_confirm_dialog, R.style.dialog, true);
                                    // Not cancelable, so Back cannot dismiss it and the user must
                                    // choose upgrade or exit.
                                    dialog.setCancelable(false);

                                    dialog.setMessage("驾驶助手升级\n" + versionCheckBean.getResult().getUpdateMessage());
                                    dialog.setLeftText("升级");
                                    // 确认
                                    dialog.setLeftClickListener(new HomeUpdateClickListener(
                                            this));
                                    dialog.setRightText("退出");
                                    // 取消
                                    dialog.setRightClickListener(new HomeDialogOkListener(
                                            this, dialog));

                                    dialog.show();
                                }
                            } else {
                                // 普通更新
                                final TwoButtonDialog dialog = new TwoButtonDialog(this,
                                        ConstantLookup.getIntConstant(getPackageName(),
                                                "R.layout.layout_confirm_dialog"),
                                        ConstantLookup.getIntConstant(getPackageName(),
                                                "R.style.dialog"), true);
                                dialog.setLeftText(getString(R.string.update));
                                dialog.setRightText(getString(R.string.update_nextday));
                                dialog.setMessage(getString(R.string.normal_update_message));
                                // 确认
                                dialog.setLeftClickListener(new HomeDialogUpdateListener(
                                        this, dialog));
                                // 取消
                                dialog.setRightClickListener(new HomeDialogCancelListener(
                                        this, dialog));

                                dialog.show();
                            }
                        }
                    }
                }

                break;
        }
    }

    @Override
    protected final void initData() {
        findViewById(R.id.swipe_on).setVisibility(View.GONE);
        // The height comes from the screen width in pixels, so on a 1080-pixel-wide screen the
        // swipe view is 1080 pixels tall. displayMetrics is provided by the base class.
        int height = displayMetrics.widthPixels;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                height);
        (findViewById(R.id.swipe_view)).setLayoutParams(params);
        weatherLayout = (RelativeLayout) findViewById(R.id.weather_layout);
    }

    @Override
    protected final void initListeners() {
        findViewById(R.id.btn_query_violation).setOnClickListener(this);
        findViewById(R.id.btn_oil_consumption).setOnClickListener(this);
        findViewById(R.id.btn_car_wash_index).setOnClickListener(this);
        findViewById(R.id.btn_insurance_services).setOnClickListener(this);
        findViewById(R.id.btn_nearby_information).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.layout_home;
    }

    @Override
    public final void onLoadComplete() {
        // cacheEnabled comes from the base class. The error view replaces the base handling only
        // when it is set and requestState has been marked by requestWeather or checkUpdate.
        if (cacheEnabled && requestState == 1) {
            showFallbackView();
        } else {
            super.onLoadComplete();
        }
    }

    /**
     * 检查升级
     */
    public final void checkUpdate() {
        // Shares requestState with the weather request, so an update check also routes
        // onLoadComplete to the error view.
        requestState = 1;
        final HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("act", "api");
        paramMap.put("st", "get_update");

        NetworkRequestHandler requestHandler = new NetworkRequestHandler(this);
        String url = UrlStringLoader.getUrl(this,
                "url_carwashindex_host");
        // updateRequestCode sends the reply to the 1000 case of onResponse.
        requestHandler.dispatchRequest(paramMap, url, updateRequestCode, null, HomeActivity.this, true);
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_query_violation://违章查询
                startActivity(new Intent(HomeActivity.this, BreakRulesQueryListActivity.class));
                break;
            case R.id.btn_oil_consumption:// 油耗统计
                startActivity(new Intent(HomeActivity.this, OilConsumptionActivity.class));
                break;
            case R.id.btn_car_wash_index://洗车指数
                startActivity(new Intent(HomeActivity.this, CarWashIndexActivity.class));
                break;
            case R.id.btn_insurance_services://车险服务
                startActivity(new Intent(HomeActivity.this, AutoInsuranceServiceActivity.class));
                break;
            case R.id.btn_nearby_information://周边信息
                startActivity(new Intent(HomeActivity.this, NearbyInformationActivity.class));
                break;
            case R.id.btn_settings://设置
                Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
                // The last update reply, if there is one, is handed to the settings page.
                if (versionCheckBean != null) {
                    intent.putExtra("checkVersion", versionCheckBean);
                }
                startActivity(intent);
                break;
            // The three refresh buttons share one handler. actionButton is whichever of them
            // initViews, showWeatherView or showFallbackView bound last.
            case R.id.refresh_button:// 刷新天气
            case R.id.refresh_button_chaxun:
            case R.id.refresh_button_error:
                hideLoading();
                // Disabled to block repeated taps while the refresh waits.
                actionButton.setEnabled(false);
                startSlideAnimation();
                // HomeRefreshTask runs one second later on the thread that created the Handler,
                // here the UI thread, after the 500 ms slide has ended.
                new Handler().postDelayed(new HomeRefreshTask(this), 1000);

                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens the app's exit dialog instead of closing this page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
