/*
 * Converts between JSON text and objects through one shared Gson instance, turning any runtime
 * parse failure into a null result.
 */
package com.pingan.suixing.json;

import com.google.gson.Gson;

/**
 * JSON 与对象的转换，解析失败时返回 null
 */
public final class JsonHelper {

	private static final Gson gson = new Gson();

	public static <T> T fromJson(String json, Class<T> type) {
		try {
			return gson.fromJson(json, type);
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static String toJson(Object object) {
		return gson.toJson(object);
	}
}
