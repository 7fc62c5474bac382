/*
 * Runs once at startup: makes sure the push service is running, stores a screen-size string in the
 * "screen" preferences, initialises AppContext, starts a location lookup and posts a runnable 1200
 * ms later. requestWeather is static and takes the activity, which serves as both context and
 * response callback. Its code-1 reply is parsed in onResponse and, on status "0000", stored in
 * GlobalVariables.weatherBean.
 */
package com.pingan.suixing;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.pingan.core.AppContext;
import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.json.JsonHelper;
import com.pingan.suixing.bean.WeatherList;
import com.pingan.suixing.common.BaiduLocationManager;
import com.pingan.suixing.common.GlobalVariables;
import com.pingan.suixing.service.PushService;

import java.util.HashMap;
import java.util.List;

public class SplashActivity extends BaseActivity implements ResponseCallback {

    private final int weatherRequestCode = 1;

    static void requestWeather(SplashActivity activity, String cityName) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("act", "weather");
        paramMap.put("st", "getWeatherList");
        paramMap.put("cityname", cityName);
        new NetworkRequestHandler(activity).dispatchRequest(paramMap, UrlStringLoader.getUrl(activity.getApplicationContext(), "url_carwashindex_host"), 1, null, activity, true);
    }

    @Override
    protected final void initViews() {
        boolean serviceStarted = false;
        // Only the first 30 running services are checked. Calling startService on a service that
        // is already running does not create a second instance.
        List<ActivityManager.RunningServiceInfo> list = ((ActivityManager) getSystemService("activity")).getRunningServices(30);
        if (list.size() > 0) {
            int i = 0;
            while (true) {
                if (i >= list.size()) {
                    break;
                } else if (list.get(i).service.getClassName().equals("com.pingan.suixing.service.PushService")) {
                    serviceStarted = true;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (!serviceStarted) {
            startService(new Intent(this, PushService.class));
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        SharedPreferences.Editor editor = getSharedPreferences("screen", MODE_PRIVATE).edit();
        // Bands by scaledDensity: at most 0.77 or within 0.98–1.02 gives "320x480", 1.48–1.52
        // gives "480x800", anything else "800x1280". For example, both 0.9 and 2.0 give
        // "800x1280".
        editor.putString("screenSize", displayMetrics.scaledDensity <= 0.77 ? "320x480" : (displayMetrics.scaledDensity > 1.02 || displayMetrics.scaledDensity < 0.98) ? (displayMetrics.scaledDensity > 1.52 || displayMetrics.scaledDensity < 1.48) ? "800x1280" : "480x800" : "320x480").commit();
        AppContext.init(getApplicationContext());
        BaiduLocationManager.getInstance().getLocation(new SplashLocationListener(this));
        // The Handler is bound to the looper of the thread running initViews. The runnable is
        // posted after the location request has started, and nothing cancels it.
        new Handler().postDelayed(new SplashHomeRunnable(this), 1200L);
    }

    @Override // com.pingan.cache.net.ResponseCallback
    public final void onResponse(Object obj, int code) {
        // Only request code 1, the weather call, is handled. On a null parse or another status the
        // earlier global weather value is left in place.
        if (code == 1) {
            String json = new String((byte[])obj);
            WeatherList weatherList = JsonHelper.fromJson(json, WeatherList.class);
            if (weatherList != null && weatherList.statusCode.equals("0000")) {
                GlobalVariables.weatherBean = weatherList.result;
            }
        }
    }

    @Override // com.pingan.suixing.base.BaseActivity
    protected final void initListeners() {}

    @Override // com.pingan.suixing.base.BaseActivity
    protected final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override // com.pingan.suixing.base.BaseActivity
    protected final void initData() {
    }
}
