package com.weibo.sdk.android.a;

import com.weibo.sdk.android.net.HttpCall;
import com.weibo.sdk.android.net.g;

/**
 * Replacement for the microblog SDK's account API: the signed-in user's id (outside code, not to be had here):
 * calls the server replacement over HTTP, at the base address in the system property weibo.api.
 */
public class a_2 {

    private final com.weibo.sdk.android.a_2 token;

    public a_2(com.weibo.sdk.android.a_2 token) {
        this.token = token;
    }

    public void a(g listener) {
        HttpCall.start("account/get_uid", HttpCall.params(token), false, listener);
    }
}
