package com.weibo.sdk.android.a;

import com.weibo.sdk.android.net.HttpCall;
import com.weibo.sdk.android.net.g;

import java.util.Map;

/**
 * Replacement for the microblog SDK's friendships API: a user's friends, a page of 50 from the cursor (outside code, not to be had here):
 * calls the server replacement over HTTP, at the base address in the system property weibo.api.
 */
public class b {

    private final com.weibo.sdk.android.a_2 token;

    public b(com.weibo.sdk.android.a_2 token) {
        this.token = token;
    }

    public void a(long uid, int cursor, g listener) {
        Map<String, String> params = HttpCall.params(token);
        params.put("uid", String.valueOf(uid));
        params.put("cursor", String.valueOf(cursor));
        params.put("count", "50");
        HttpCall.start("friendships/friends", params, false, listener);
    }
}
