/*
 * Turns a finished request's RequestData into a delivered result. The body is parsed into a
 * CacheMap only when retryCount is 1, and the map is written to the cache when useCache is set.
 * Then handler.deliver receives the result code, payload, request id and flags, unless the request
 * was cancelled or its activity is finishing without keepAlive.
 */
package com.pingan.cache.net;

import com.pingan.cache.CacheManager;
import com.pingan.cache.CacheMap;
import com.pingan.net.log.NetLog;
import com.pingan.http.parser.BodyParser;

/**
 * Parses the response body when asked, writes the parsed map to the cache, then hands a result code
 * and payload to the handler.
 */
final class RequestTask implements Runnable {
	final ActivityRequestHandler handler;

	private final RequestData data;

	RequestTask(final ActivityRequestHandler handler, final RequestData data) {
		this.handler = handler;
		this.data = data;
	}

	@Override
	@SuppressWarnings("all")
	public final void run() {
		final int requestId = data.options.requestId;
		final int flags = data.options.flags;

		// 数据缓存对象
		CacheMap map = new CacheMap();
		CacheMap cache = null;
		BodyParser parser = null;

		// The code starts at 0 and is set to 1 by either catch. The value saved with the cache
		// entry is whatever it holds at that moment, which is 0 on the normal path.
		handler.resultCode = 0;
		Object target = null;

		try {
			if (data.options.retryCount == 1) {
				parser = new BodyParser();
				parser.setData(data.responseBody);
				map = cache = parser.parse();
			}

			// 数据
			target = (cache != null) ? cache : data.responseBody;

			NetLog.error(ActivityRequestHandler.TAG, "map=" + map.toString());
			// 缓存处理
			if (data.options.useCache) {
				// When retryCount is not 1, the map saved here is the freshly constructed one from
				// above, not a parsed body.
				CacheManager.saveCache(requestId, flags, map, data.options.postData, handler.resultCode);
			}

			// Returning here skips deliver, but the cache write above has already happened.
			if (data.options.cancelled) {
				return;
			}

			if (!data.options.keepAlive && handler.activity != null && handler.activity.isFinishing()) {
				return;
			}
		} catch (final Exception e) {
			NetLog.error(ActivityRequestHandler.TAG, e.toString());
			handler.resultCode = 1;

		} catch (final Error error) {
			NetLog.error(ActivityRequestHandler.TAG, error.toString());
			handler.resultCode = 1;
		}

		// This is reached after success or after any caught Exception or Error. target stays null
		// if the failure came before its assignment, for example when parse throws.
		handler.deliver(handler.resultCode, target, requestId, flags);
	}

}
