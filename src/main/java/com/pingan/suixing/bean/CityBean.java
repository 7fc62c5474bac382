/*
 * A city record that is also its own comparator: any instance compares two cities by pinyin, which
 * must be non-null in both.
 */
package com.pingan.suixing.bean;

import java.util.Comparator;

/**
 * 城市：按拼音排序，热门城市（拼音 aaaa）在前
 */
public class CityBean implements Comparator<CityBean> {

	public String cityCode;

	public String cityName;

	public String pinyin;

	/** 分组标题 */
	public String title;

	/** 区号 */
	public String quhao;

	@Override
	public int compare(CityBean first, CityBean second) {
		return first.pinyin.compareTo(second.pinyin);
	}
}
