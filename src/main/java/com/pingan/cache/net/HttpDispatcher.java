package com.pingan.cache.net;

import com.pingan.core.AppContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * This class decides upon the threading mode to dispatch the request in a correct thread.
 */
public final class HttpDispatcher {

	/*
	 * Executor service thread pool
	 */
	private static ExecutorService executor = null;

	/**
	 * <pre>
	 * 请求进行调度
	 * <p>
	 * 线程模式下使用线程池执行，否则加入队列按顺序执行
	 * </p>
	 * </pre>
	 * 
	 * @param request
	 */
	public static synchronized void dispatch(RequestOptions request) {
		if (!AppContext.threaded) {
			HttpConnector.enqueue(request);

		} else {
			// The pool of five threads is created lazily on the first threaded request. Each
			// request gets its own HttpConnector, so retry state is not shared.
			if (executor == null) {
				executor = Executors.newFixedThreadPool(5);
			}
			HttpConnector connector = new HttpConnector(request);
			executor.execute(connector);
		}
	}
}
