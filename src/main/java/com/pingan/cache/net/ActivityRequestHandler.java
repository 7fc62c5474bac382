package com.pingan.cache.net;

import android.app.Activity;
import android.content.Context;

import com.pingan.core.AppContext;
import com.pingan.cache.CacheManager;
import com.pingan.cache.CacheMap;
import com.pingan.cache.exception.CacheReadException;
import com.pingan.net.log.NetLog;

/** Request handler bound to an Activity; answers from the cache when possible, otherwise dispatches the request. */
public abstract class ActivityRequestHandler extends RequestHandler {

    static final String TAG = ActivityRequestHandler.class.getSimpleName();

    /** 发起请求的Activity */
    Activity activity;

    /** 服务端应答码 */
    int resultCode;

    /**
     * 构造函数
     * 
     * @param callback
     *            动作回调
     */
    public ActivityRequestHandler(ResponseCallback callback) {
        try {
            // A callback that is not an Activity fails this cast and is only logged, leaving
            // activity and AppContext.context unchanged. Each new handler overwrites
            // AppContext.context.
            activity = (Activity) callback;
            AppContext.context = (Context) callback;
        } catch (Exception e) {
            NetLog.error(TAG, e.toString());
        }
    }

    /**
     * <pre>
     * 对请求信息做进一步封装和调度
     * <p>
     * 这个方法属于对请求的二次封装，提供了缓存的读取操作
     * </p>
     * <p>
     * 有缓存时直接返回缓存数据，否则发起网络请求
     * </p>
     * </pre>
     * 
     * @param request
     *            请求的操作数据
     */
    protected final void processRequest(RequestOptions request) {
        request.listener = this;
        request.retryCount = 3;
        // The cache key comes from the URL's hash plus flags, so URLs whose scaled hashes match
        // share a cache entry.
        request.requestId = request.url.hashCode();
        int requestId = request.requestId;
        int flag = request.flags;
        CacheMap<String, Object> map = null;
        try {
            // 读取缓存数据,如果有则抛出CacheReadException异常
            map = CacheManager.getCache(requestId, flag);
            // A cached map jumps to the catch block, which answers from the cache without any
            // network request.
            if (null != map) throw new CacheReadException();
            // 无缓存时，调用正常的网络请求方法
            HttpDispatcher.dispatch(request);
        } catch (CacheReadException e) {
            // 从缓存返回数据
            NetLog.error(TAG, e.getMessage());
            NetLog.error(TAG, "map = " + map.toString());
            // Assumes saveCache stored a result code with the map; delivery runs on the calling
            // thread.
            resultCode = CacheManager.getFlag(requestId, flag);
            deliver(resultCode, map, requestId, flag);
        }
    }

    /**
     * 对应答数据的预处理
     * <p>
     * 1.应答码为0时，使用子线程处理应答的数据。
     * </p>
     * <p>
     * 2.应答码为11时，直接回调失败结果。
     * </p>
     * 
     * @param resource
     * @see #resultCode
     */
    @Override
    protected final void handleResponse(RequestData resource) {
        // Reset for each response. Status 0 hands the body to a new RequestTask thread, 11 reports
        // failure with no data, and other values are ignored.
        resultCode = 0;
        switch (resource.status) {
        case 0:
            new Thread(new RequestTask(this, resource)).start();
            break;
        case 11:
            int requestId = resource.options.requestId;
            int flags = resource.options.flags;
            resultCode = 11;
            // Failure is delivered on the connector thread, not the UI thread.
            deliver(resultCode, null, requestId, flags);
            break;
        default:
            break;
        }
    }

    /**
     * 子类实现
     * 
     * @param resultCode
     * @param cacheMap
     * @param requestId
     * @param flags
     */

    protected abstract void deliver(final int resultCode, final Object cacheMap,
            final int requestId, int flags);
}
