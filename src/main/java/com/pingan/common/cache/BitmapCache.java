/*
 * Caches up to maxSize bitmaps by URL in soft references, with a bounded queue ordering URLs from
 * least to most recently used. getFromMemory records the requesting view weakly and returns a live
 * bitmap, moving its URL to the tail, or tries local storage. getBitmap falls back to
 * BitmapStore.loadFromUrl. A new URL at a full queue makes evictOne recycle the oldest bitmap
 * whose URL is not a live tracked view's tag.
 */
package com.pingan.common.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.pingan.common.tools.DebugLog;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 图片缓存
 */
public final class BitmapCache {
	/** bitmap列表 */
	private Map<String, SoftReference<Bitmap>> bitmaps = null;
	/**
	 * The head is the least recently used URL; capacity equals maxSize, so a full queue must be
	 * evicted before a new URL is offered.
	 */
	private Queue<String> urlQueue = null;
	private int maxSize = 0;
	private final Object lock = new Object();
	private final ViewReferences viewRefs = new ViewReferences(this);

	/**
	 * 构造函数
	 * 
	 * @param limit
	 *            最大图片个数
	 */
	public BitmapCache(int limit) {
		maxSize = limit;
		bitmaps = new ConcurrentHashMap<String, SoftReference<Bitmap>>(maxSize);
		urlQueue = new ArrayBlockingQueue<String>(maxSize);

	}

	/** 将图片以软引用加入缓存池，已存在时将其URL移到队尾 */
	private synchronized void put(String url, Bitmap bmp) {
		// Only a new, non-null URL triggers eviction; refreshing a known URL frees no slot.
		if (urlQueue.size() >= maxSize && url != null && !bitmaps.containsKey(url)) {
			evictOne();
		}
		if (url != null) {
			if (!bitmaps.containsKey(url)) {
				urlQueue.offer(url);
				bitmaps.put(url, new SoftReference<Bitmap>(bmp));
			} else {
				// A known URL keeps its existing soft reference; only its place moves to the tail.
				for (String u : urlQueue) {
					if (u.equals(url)) {
						urlQueue.remove(u);
						urlQueue.offer(url);
					}
				}
			}
		}
	}

	/** 从缓存池中移除一个URL */
	private synchronized void evictOne() {
		int size = urlQueue.size();
		// Each URL is tried once: one still set as a view's tag goes back to the tail, and the
		// first one that is not is recycled. For [a, b, c] with a as a live view's tag, a is
		// re-queued and b recycled, leaving [c, a].
		while (size-- > 0) {
			String url = urlQueue.poll();
			boolean hasReference = false;
			for (WeakReference<View> ref : viewRefs.views) {
				View view = ref.get();
				if (view != null) {
					String tag = (String) (view.getTag());
					if (TextUtils.equals(tag, url)) {
						hasReference = true;
						DebugLog.logErrorWithTag("test", url + " reference to a view who's tag is " + tag);
						break;
					}
				}
			}
			if (hasReference) {
				urlQueue.offer(url);
			} else {
				DebugLog.logErrorWithTag("test", "recycle a bitmap who's url is " + url);
				SoftReference<Bitmap> reference = bitmaps.remove(url);
				if (reference != null) {
					Bitmap bmp = reference.get();
					if (bmp != null && !bmp.isRecycled()) {
						bmp.recycle();
					}
				}
				break;
			}
		}

		// 所有图片都被View引用时，强制回收队首的图片
		if (size < 0) {
			// size reaches -1 only when every URL was re-queued, so the head is evicted anyway to
			// make room.
			String url = urlQueue.poll();
			DebugLog.logErrorWithTag("test", "some thing was wrong, recycle a bitmap who's url is " + url);
			SoftReference<Bitmap> reference = bitmaps.remove(url);
			if (reference != null) {
				Bitmap bmp = reference.get();
				if (bmp != null && !bmp.isRecycled()) {
					bmp.recycle();
				}
			}
		}

	}

	/** 先从内存和本地读取，失败时重新加载图片并放入缓存 */
	public final Bitmap getBitmap(String url, View view, boolean isSaveToCache, String storageDir) {
		Bitmap ret = getFromMemory(url, view, isSaveToCache, storageDir);

		if (ret == null) {
			ret = BitmapStore.loadFromUrl(url);
			if (ret != null) {
				if (isSaveToCache) {
					BitmapStore.saveToStorage(url, ret, storageDir);
				}
				// With no view, or a view whose tag has moved to another URL, the bitmap is added
				// only if a slot is free, so it never pushes out another image.
				if (view == null || !url.equals(view.getTag())) {
					synchronized (lock) {
						if (urlQueue.size() < maxSize) {
							put(url, ret);
						}
					}
				} else {
					put(url, ret);
				}

			}
		}

		return ret;
	}

	/** 回收所有缓存的图片并释放缓存池 */
	public final synchronized void clear() {
		Iterator<String> iter = bitmaps.keySet().iterator();
		while (iter.hasNext()) {
			String url = iter.next();
			SoftReference<Bitmap> reference = bitmaps.get(url);
			if (reference != null) {
				Bitmap bmp = reference.get();
				if (bmp != null && !bmp.isRecycled()) {
					bmp.recycle();
				}
			}

		}
		bitmaps.clear();
		urlQueue.clear();
		// The map and queue are dropped, so this instance must not be used after clear.
		bitmaps = null;
		urlQueue = null;
		viewRefs.views.clear();
		System.gc();
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/** 从内存读取图片，允许时再从本地存储读取 */
	public final Bitmap getFromMemory(String url, View view, boolean isSaveToCache, String storageDir) {
		// 记录请求图片的View（弱引用），同一View只记录一次
		ViewReferences refs = viewRefs;
		boolean tracked = false;
		for (WeakReference<View> ref : refs.views) {
			View v = ref.get();
			if (v != null && v == view) {
				tracked = true;
				break;
			}
		}
		if (!tracked) {
			// WeakReference compares by identity, so the scan above, not the set, keeps one entry
			// per view.
			refs.views.add(new WeakReference<View>(view));
		}
		SoftReference<Bitmap> reference = bitmaps.get(url);
		if (reference != null) {
			Bitmap bmp = reference.get();
			if (bmp != null && !bmp.isRecycled()) {
				put(url, bmp);
				return bmp;
			} else {
				// The soft reference was cleared or the bitmap recycled, so the map entry and the
				// URL are both dropped.
				bitmaps.remove(url);
				urlQueue.remove(url);
			}
		}

		if (isSaveToCache) {
			Bitmap bmp = BitmapStore.loadFromStorage(url, storageDir);
			if (bmp != null) {
				put(url, bmp);
				return bmp;
			}
		}
		return null;
	}

}
