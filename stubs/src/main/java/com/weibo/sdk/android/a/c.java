package com.weibo.sdk.android.a;

import com.weibo.sdk.android.net.HttpCall;
import com.weibo.sdk.android.net.g;

import java.util.Map;

/**
 * Replacement for the microblog SDK's statuses API: posts a status (outside code, not to be had here):
 * calls the server replacement over HTTP, at the base address in the system property weibo.api.
 */
public class c {

    private final com.weibo.sdk.android.a_2 token;

    public c(com.weibo.sdk.android.a_2 token) {
        this.token = token;
    }

    public void a(String status, String lat, String lon, g listener) {
        Map<String, String> params = HttpCall.params(token);
        params.put("status", status);
        if (lat != null) params.put("lat", lat);
        if (lon != null) params.put("long", lon);
        HttpCall.start("statuses/update", params, true, listener);
    }
}
