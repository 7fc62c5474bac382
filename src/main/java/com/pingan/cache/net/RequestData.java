package com.pingan.cache.net;

public final class RequestData {
	/**
	 * RequestTask dereferences options without a null check, so it must be set before the task
	 * runs.
	 */
	protected RequestOptions options;
	/**
	 * 起始偏移量
	 */
	protected int startOffset = -1;
	/**
	 * 终止偏移量
	 */
	protected int endOffset = -1;
	/**
	 * 请求body
	 */
	protected byte[] requestBody;
	/**
	 * 响应body
	 */
	protected byte[] responseBody;

	/**
	 * 长度
	 */
	protected int bodyLength;
	/**
	 * 响应数据类型
	 */
	protected String contentType;
	/**
	 * 错误信息
	 */
	protected String errorMessage = null;

	protected int responseCode;

}
