/*
 * Parses app recommendation list JSON into an AppRemmendBean through JsonHelper, yielding null
 * when parsing fails.
 */
package com.pingan.suixing.recommend;

import com.pingan.suixing.bean.AppRemmendBean;
import com.pingan.suixing.json.JsonHelper;

/**
 * 解析应用推荐列表
 */
public class AppRecommendParser {

	public Object parse(String json) {
		return JsonHelper.fromJson(json, AppRemmendBean.class);
	}
}
