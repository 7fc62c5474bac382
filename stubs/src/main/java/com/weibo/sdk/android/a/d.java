package com.weibo.sdk.android.a;

import com.weibo.sdk.android.net.HttpCall;
import com.weibo.sdk.android.net.g;

import java.util.Map;

/**
 * Replacement for the microblog SDK's users API: a user's profile (outside code, not to be had here):
 * calls the server replacement over HTTP, at the base address in the system property weibo.api.
 */
public class d {

    private final com.weibo.sdk.android.a_2 token;

    public d(com.weibo.sdk.android.a_2 token) {
        this.token = token;
    }

    public void a(long uid, g listener) {
        Map<String, String> params = HttpCall.params(token);
        params.put("uid", String.valueOf(uid));
        HttpCall.start("users/show", params, false, listener);
    }
}
