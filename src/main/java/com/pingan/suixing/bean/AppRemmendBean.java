/*
 * One page of recommended apps: page counts and sizes are kept as strings, and apps holds the
 * entries on that page.
 */
package com.pingan.suixing.bean;

import java.util.List;

/**
 * 应用推荐列表的一页
 */
public class AppRemmendBean {

	public String error;

	public String pagetotal;

	public String pagesize;

	public String sid;

	public List<AppRemmendDetailBean> apps;

	/**
	 * 列表中的一个应用
	 */
	public static class AppRemmendDetailBean {

		public String appid;

		public String appname;

		/** HTML 简介 */
		public String appintro;

		public String appicon;
	}
}
