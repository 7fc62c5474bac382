/*
 * App-wide constants. The flags are strings, so readers compare text such as "false" rather than
 * boolean values.
 */
package com.pingan.suixing.common;

/**
 * 应用常量，框架按名称反射读取
 */
public final class Constants {

	/** 环境：prod 或 test，决定读取的 url 配置文件 */
	public static final String ENVIRONMENT = "test";

	/** 为 true 时请求读取 assets 中的假数据 */
	public static final String isPseudoData = "false";

	public static final String isDebug = "false";

	public static final String VERSION = "1.1";

	/** 违章查询的车辆类型 */
	public static final String[] CAR_TYPE_ARRAY = {"小型汽车", "大型汽车", "挂车", "教练汽车", "摩托车"};
}
