/*
 * Reads an input stream as text in the platform default charset and returns it with every line
 * break removed, logging the result.
 */
package com.pingan.cache;

import android.app.Activity;

import com.pingan.net.log.NetLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StreamUtils {

	/** log标签 */
	private static final String TAG = StreamUtils.class.getSimpleName();
	/** 日期格式 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	/** 保存Activity类对象 */
	private static List<Activity> activities = new ArrayList<Activity>();
	/** 日历对象 */
	private static Calendar calendar = Calendar.getInstance();

	/**
	 * 将InputStream转化为String（去掉换行符）
	 * 
	 * @param is
	 * @return
	 */
	public static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				// Each appended newline is removed again before returning, so the lines "a" and
				// "b" yield "ab".
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
			// 读取失败时关闭流
			try {
				// The stream is closed here only when a read fails; after a successful read the
				// caller still owns closing it.
				is.close();
				reader.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (Throwable t) {
			// 其他异常忽略，返回已读取的内容
		}

		String rep = sb.toString();
		rep = rep.replaceAll("\n", "");

		NetLog.error(TAG, "convertStreamToString->" + rep);

		return rep;
	}

}
