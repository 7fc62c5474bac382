/*
 * Pairs the response statusCode with one city's WeatherBean.
 */
package com.pingan.suixing.bean;

/**
 * 天气接口的返回
 */
public class WeatherList {

	public String statusCode;

	public WeatherBean result;
}
