/*
 * Mutable holder for one request's state. RequestTask reads its options and responseBody to parse,
 * cache and deliver the result.
 */
package com.pingan.cache.net;

public final class RequestData {
	protected RequestOptions options;
	/**
	 * 应答状态：0成功，11失败
	 */
	protected int status = -1;
	/**
	 * 终止偏移量
	 */
	protected int endOffset = -1;
	/**
	 * 读取缓冲区
	 */
	protected byte[] readBuffer;
	/**
	 * 响应body
	 */
	protected byte[] responseBody;

	/**
	 * 请求的队列模式
	 */
	protected int mode;
	/**
	 * 请求URL
	 */
	protected String url;
	/**
	 * 错误信息
	 */
	protected String errorMessage = null;

	/**
	 * 每次读取的字节数
	 */
	protected int bytesRead;

}
