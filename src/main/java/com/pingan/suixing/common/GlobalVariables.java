package com.pingan.suixing.common;

import com.pingan.suixing.bean.BreakRuleRecordsBean;
import com.pingan.suixing.bean.BreakRulesBean;
import com.pingan.suixing.bean.WeatherBean;

/**
 * 页面间共享的数据
 */
public final class GlobalVariables {

	/** 当前城市的天气 */
	public static WeatherBean weatherBean;

	/** 保存的违章查询条件 */
	public static BreakRulesBean breakRulesBean;

	/** 最近一次查询的违章记录 */
	public static BreakRuleRecordsBean breakRuleRecordsBean;
}
