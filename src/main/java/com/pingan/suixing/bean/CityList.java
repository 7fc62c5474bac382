/*
 * Pairs a response statusCode with its list of CityBean results.
 */
package com.pingan.suixing.bean;

import java.util.List;

/**
 * 城市列表接口的返回
 */
public class CityList {

	public String statusCode;

	public List<CityBean> result;
}
