/*
 * Caller-set settings for one network request, as read by RequestTask. A retryCount of 1 makes the
 * body get parsed, useCache triggers a cache write, and cancelled or keepAlive decide whether the
 * result is delivered at all.
 */
package com.pingan.cache.net;

import java.net.HttpURLConnection;
import java.util.HashMap;

public final class RequestOptions {
	/**
	 * 请求类型：101为POST，102为GET
	 */
	public int requestType = 102;
	/**
	 * 提交方式
	 */
	public int mode = 1;
	/**
	 * 缓存方式
	 */
	public int flags = 0;
	/**
	 * 请求ID
	 */
	public int requestId = -1;
	/**
	 * 请求URL
	 */
	public String url;
	/**
	 * POST提交的内容
	 */
	public String postData;
	/**
	 * 是否使用缓存
	 */
	public boolean useCache = false;
	/**
	 * 重试次数
	 */
	protected int retryCount;
	/**
	 * 网络请求回调
	 */
	public RequestHandler listener;
	/**
	 * 取消网络请求
	 */
	public boolean cancelled = false;
	/**
	 * 头部信息
	 */
	public HashMap<String, String> headers = null;
	/**
	 * Activity 结束后仍回调结果
	 */
	public boolean keepAlive = false;

	protected HttpURLConnection connection;

	/**
	 * HttpURLConnection read超时
	 */
	public int readTimeout = 12000;
}
