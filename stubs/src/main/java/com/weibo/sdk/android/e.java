package com.weibo.sdk.android;

/**
 * Replacement for the microblog SDK (outside code, not to be had here): calls the microblog API of
 * the server replacement over HTTP, at the base address in the system property weibo.api.
 */
public class e extends Exception {

    private final int code;

    public e(String error, int code) {
        super(error);
        this.code = code;
    }

    public int getStatusCode() {
        return code;
    }
}
