/*
 * Parses JSON into an AppRemmendDetailsBean through JsonHelper, returning null when the text
 * cannot be parsed.
 */
package com.pingan.suixing.recommend;

import com.pingan.suixing.bean.AppRemmendDetailsBean;
import com.pingan.suixing.json.JsonHelper;

/**
 * 解析应用详情
 */
public class GsonBeanParser {

	public Object parse(String json) {
		return JsonHelper.fromJson(json, AppRemmendDetailsBean.class);
	}
}
