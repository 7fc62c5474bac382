/*
 * Weather for one city over three days, held in the fields first, second and third.
 */
package com.pingan.suixing.bean;

/**
 * 城市三天的天气
 */
public class WeatherBean {

	public String city;

	public Weather first;

	public Weather second;

	public Weather third;

	/**
	 * 一天的天气
	 */
	public static class Weather {

		public String weather;

		public String temp;

		public String wind;

		/** 出行提示 */
		public String xc;

		public String xcinfo;
	}
}
