/*
 * Holds cached result maps, messages and result codes in three static maps that share one derived
 * integer key per request id and flag value; saveCache writes all three, and getCache and getFlag
 * read them back.
 */
package com.pingan.cache;

import com.pingan.net.log.NetLog;

import java.text.DecimalFormat;

public final class CacheManager {

	static final String TAG = CacheManager.class.getSimpleName();

	/** 缓存 */
	static CacheMap<Integer, Object> objectCache = new CacheMap<Integer, Object>();
	static CacheMap<Integer, String> stringCache = new CacheMap<Integer, String>();
	static CacheMap<Integer, Integer> intCache = new CacheMap<Integer, Integer>();

	static final int[] bucketLimits = { 9, 99, 999, 9999, 99999, 999999,
			9999999, 99999999, 999999999, Integer.MAX_VALUE, };

	/**
	 * 按位数截取数值的低位部分并乘以100，作为缓存键
	 * 
	 * @param number
	 * @return
	 */
	private static int scaleKey(int number) {
		int key = 10000000;
		int result = Math.abs(number);

		int bucket = 0;
		try {
			while (Math.abs(number) > bucketLimits[bucket]) {

				bucket++;
			}

			// After the loop, bucket counts the digits of |number|, and the modulus is
			// 10^(digits-2). For example, 12345 gives 100, so the key is 45 * 100 = 4500. The
			// value 5 gives 10^-2, which formats as "000", so the modulus is clamped to 1 and the
			// key is 0.
			bucket += 1;
			DecimalFormat df = new DecimalFormat("000");
			String numStr = df.format(Math.pow(10, bucket - 3));
			key = Math.max(1, Integer.valueOf(numStr));

			result = (result % key) * 100;
		} catch (Exception e) {
			result = (result % key) * 100;
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	public static CacheMap<String, Object> getCache(int key, int flags) {

		// Returns null when nothing was saved under this id and flag.
		return (CacheMap<String, Object>) objectCache.get(scaleKey(key) + flags);
	}

	/**
	 * 保存缓存数据，同时保存消息和结果码
	 * 
	 * @param key
	 * @param flags
	 * @param cacheMap
	 * @param msg
	 * @param resultCode
	 */
	public static void saveCache(int key, int flags, CacheMap<String, Object> cacheMap, String msg,
			int resultCode) {
		NetLog.error(TAG, "saveToCache");
		objectCache.put(scaleKey(key) + flags, cacheMap);
		stringCache.put(scaleKey(key) + flags, msg);
		intCache.put(scaleKey(key) + flags, resultCode);
	}

	public static int getFlag(int key, int flags) {

		return intCache.get(scaleKey(key) + flags);
	}
}
