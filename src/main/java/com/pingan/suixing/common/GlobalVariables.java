package com.pingan.suixing.common;

import com.pingan.suixing.bean.WeatherBean;

/**
 * 页面间共享的数据
 */
public final class GlobalVariables {

	/** 当前城市的天气 */
	public static WeatherBean weatherBean;
}
