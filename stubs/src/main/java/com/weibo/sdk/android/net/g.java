package com.weibo.sdk.android.net;

/**
 * Replacement for the microblog SDK (outside code, not to be had here): calls the microblog API of
 * the server replacement over HTTP, at the base address in the system property weibo.api.
 */
public interface g {

    /** The request failed. */
    void a();

    /** The server's JSON reply. */
    void a(String json);
}
