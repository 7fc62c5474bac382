/*
 * Fills the car wash screen's weather area when the handler delivers message 0x64, reading
 * activity.weatherData.result. Today's data goes into the main views and the next two days into
 * the forecast rows. Icons come from showWeatherView using each day's weather string, and the
 * forecast area is then revealed. Other messages, and a result missing any of its three days,
 * leave every view as it was.
 */
package com.pingan.suixing;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.common.tools.DebugLog;
import com.pingan.suixing.bean.WeatherBean;

/**
 * @Title 天气数据返回
 */
final class CarWashWeatherHandlerCallback implements Handler.Callback {

	final CarWashIndexActivity activity;
	CarWashWeatherHandlerCallback(CarWashIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0x64:
			// All three days are required because each one is read below; if any is null, only
			// "===null" is logged.
			if (null != activity.weatherData.result && null != activity.weatherData.result.first && null != activity.weatherData.result.second && null != activity.weatherData.result.third) {
				((LinearLayout)activity.findViewById(R.id.content_layout)).setClickable(true);
				WeatherBean temp = activity.weatherData.result;
				((TextView)activity.findViewById(R.id.city_name)).setText(temp.city);
				// 第一天的天气
				((TextView)activity.findViewById(R.id.weather_info))
					.setText(null != temp.first.xcinfo ? temp.first.xcinfo : "暂无");
				((TextView)activity.findViewById(R.id.temperature_info)).setText(temp.first.weather);
				((TextView)activity.findViewById(R.id.wind_info)).setText(temp.first.wind);
				((TextView)activity.findViewById(R.id.temperature)).setText(temp.first.temp);
				((TextView)activity.findViewById(R.id.day2)).setText("明天");
				// 第二天的天气
				((TextView)activity.findViewById(R.id.temperature_info2)).setText(temp.second.weather);
				((TextView)activity.findViewById(R.id.wind_info2)).setText(temp.second.wind);
				((TextView)activity.findViewById(R.id.temperature2)).setText(temp.second.temp);
				((TextView)activity.findViewById(R.id.weather_info2))
					.setText(null != temp.second.xcinfo ? temp.second.xcinfo : "暂无");
				((TextView)activity.findViewById(R.id.day3)).setText("后天");
				// 第三天的天气
				((TextView)activity.findViewById(R.id.temperature_info3)).setText(temp.third.weather);
				((TextView)activity.findViewById(R.id.wind_info3)).setText(temp.third.wind);
				((TextView)activity.findViewById(R.id.temperature3)).setText(temp.third.temp);
				((TextView)activity.findViewById(R.id.weather_info3))
					.setText(null != temp.third.xcinfo ? temp.third.xcinfo : "暂无");
				// The divider and the forecast layout are revealed only after all three days' text
				// has been set.
				activity.findViewById(R.id.weather_divider).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.forecast_layout).setVisibility(View.VISIBLE);
				// 图片
				CarWashIndexActivity.showWeatherView(activity, R.id.weather_state_icon, true, temp.first.weather);
				// Only today's icon passes true as the third argument; the two forecast icons pass
				// false.
				CarWashIndexActivity.showWeatherView(activity, R.id.weather_state_icon2, false, temp.second.weather);
				CarWashIndexActivity.showWeatherView(activity, R.id.weather_state_icon3, false, temp.third.weather);
				// For days two and three, the icon and the description layout are shown and the
				// xcinfo text view is hidden, so the xcinfo text set above for those days stays
				// off screen.
				activity.findViewById(R.id.weather_state_icon2).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.weather_info2).setVisibility(View.GONE);
				activity.findViewById(R.id.weather_desc_layout2).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.weather_state_icon3).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.weather_info3).setVisibility(View.GONE);
				activity.findViewById(R.id.weather_desc_layout3).setVisibility(View.VISIBLE);
				// Both flags are set together, and only on this success path.
				activity.weatherShown = true;
				activity.weatherReady = true;
				DebugLog.logError("---" + temp.first.weather + ":" + temp.second.weather + ":=" + temp.third.weather);
			} else {
				DebugLog.logError("===null");
			}
			break;
		}
		// Returning false tells the Handler that the message was not fully handled, so the
		// Handler's own handleMessage still runs afterwards.
		return false;
	}

}
