/*
 * Builds the SHA-1 request signature for the merchant search service and formats request
 * timestamps.
 */
package com.pingan.suixing.common;

import android.content.Context;

import com.pingan.common.tools.CommonUtils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 请求签名与时间
 */
public final class CommonTool {

	/** 商户搜索接口的应用标识与密钥 */
	static final String DIANPING_APP_KEY = "YOUR_DIANPING_APP_KEY";
	static final String DIANPING_APP_SECRET = "YOUR_DIANPING_APP_SECRET";

	/**
	 * 商户搜索接口的签名：appkey、按键排序的参数与密钥拼接后的 SHA-1（大写十六进制）
	 */
	public static String getDianPingSign(Context context, Map<String, String> params) {
		String text = DIANPING_APP_KEY + CommonUtils.buildSignString(params) + DIANPING_APP_SECRET;
		try {
			StringBuilder sign = new StringBuilder();
			// Each digest byte becomes two uppercase hex digits (for example, -1 becomes FF),
			// giving a 40-character signature; any failure returns an empty string.
			for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
				sign.append(String.format("%02X", b & 0xff));
			}
			return sign.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 当前时间，格式 yyyyMMddHHmmss
	 */
	public static String getCurrentTime() {
		// A new formatter is made on each call because SimpleDateFormat instances are not
		// thread-safe; the result is always 14 digits.
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
	}
}
