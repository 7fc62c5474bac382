/*
 * Immutable province and city pair; getTitle returns the province and getContent returns the city,
 * for list code that groups by title.
 */
package com.pingan.suixing.bean;

/**
 * 违章查询城市：省份与城市
 */
public class BreakRuleCityBean {

	private final String province;

	private final String city;

	public BreakRuleCityBean(String province, String city) {
		this.province = province;
		this.city = city;
	}

	public String getTitle() {
		return province;
	}

	public String getContent() {
		return city;
	}
}
