/*
 * Wraps the bytes given to setData as a single "body" entry of a CacheMap; with no data, parse
 * returns an empty map.
 */
package com.pingan.http.parser;

import com.pingan.cache.CacheMap;

/**
 * 把响应内容解析为缓存对象
 */
public final class BodyParser {

	private byte[] data;

	public void setData(byte[] data) {
		this.data = data;
	}

	public CacheMap<String, String> parse() {
		CacheMap<String, String> map = new CacheMap<String, String>();
		if (data != null) {
			// The bytes are decoded with the platform default charset.
			map.put("body", new String(data));
		}
		return map;
	}
}
