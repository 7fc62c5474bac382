/*
 * Contract for supplying an app's id, key and secret; subclasses provide the values.
 */
package com.pingan.common.credential;

public abstract class AppCredentials {

	/**
	 * 获取AppID
	 */
	public abstract String getId();
	
	/**
	 * 获取AppKey
	 */
	public abstract String getKey();
	
	/**
	 * 获取AppSecret
	 */
	public abstract String getSecret();
	
}
