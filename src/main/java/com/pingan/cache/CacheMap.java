/*
 * A plain HashMap subtype that adds only a log tag constant.
 */
package com.pingan.cache;

import java.util.HashMap;
import java.util.Map;

public class CacheMap<K, V> extends HashMap<K, V> implements Map<K, V> {

	static final String TAG = CacheMap.class.getSimpleName();

}
