/*
 * Lazily builds one BitmapCache sized by AbsInitApplication.maxRecords under a double-checked
 * lock, passing autoInit and storageDir as its storage settings. getBitmap reads only memory and
 * storage; loadBitmap may fetch the URL and needs getBitmap to have created the cache since the
 * last clear.
 */
package com.pingan.common.cache;

import android.graphics.Bitmap;
import android.view.View;

import com.pingan.common.tools.AbsInitApplication;

/**
 * 缓存管理类
 * 
 */
public final class BitmapCacheManager {
	private BitmapCache cache = null;

	public final Bitmap getBitmap(String url, View view) {
		if (cache == null) {
			synchronized (this) {
				if (cache == null) {
					cache = new BitmapCache(AbsInitApplication.maxRecords);
				}
			}
		}
		return cache.getFromMemory(url, view, AbsInitApplication.autoInit, AbsInitApplication.storageDir);

	}

	/** 释放缓存池 */
	public final void clear() {
		if (cache != null) {
			cache.clear();
			cache = null;
		}

	}

	/** 加载图片并放入缓存池 */
	public final Bitmap loadBitmap(String url, View view) {
		return cache.getBitmap(url, view, AbsInitApplication.autoInit, AbsInitApplication.storageDir);
	}
}
