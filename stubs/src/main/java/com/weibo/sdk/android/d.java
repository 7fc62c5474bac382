package com.weibo.sdk.android;

/**
 * Replacement for the microblog SDK (outside code, not to be had here): calls the microblog API of
 * the server replacement over HTTP, at the base address in the system property weibo.api.
 */
public class d extends Exception {

    private final int errorCode;
    private final String failingUrl;

    public d(String description, int errorCode, String failingUrl) {
        super(description);
        this.errorCode = errorCode;
        this.failingUrl = failingUrl;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getFailingUrl() {
        return failingUrl;
    }
}
