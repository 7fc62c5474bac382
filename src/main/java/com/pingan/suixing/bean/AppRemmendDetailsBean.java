/*
 * Detail data for one recommended app, with three screenshot fields and a download path, all kept
 * as strings.
 */
package com.pingan.suixing.bean;

/**
 * 应用详情
 */
public class AppRemmendDetailsBean {

	public String error;

	public String appicon;

	public String appname;

	/** 字节数 */
	public String filesize;

	public String versionname;

	public String downloadnum;

	public String appdesc;

	public String screen1;

	public String screen2;

	public String screen3;

	public String filepath;
}
