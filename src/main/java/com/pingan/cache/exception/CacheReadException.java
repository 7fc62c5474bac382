/*
 * Checked exception with a no-argument constructor whose getMessage returns a fixed text instead
 * of the superclass message.
 */
package com.pingan.cache.exception;

/**
 * 缓存读取异常
 * 
 */
public class CacheReadException extends Exception {

	/** log标签 */
	public static final String TAG = CacheReadException.class.getSimpleName();
	private String message = "从缓存读取数据";

	@Override
	public String getMessage() {
		return message;
	}

	public CacheReadException() {
	}

}
