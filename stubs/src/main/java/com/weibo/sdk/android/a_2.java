package com.weibo.sdk.android;

/**
 * Replacement for the microblog SDK (outside code, not to be had here): calls the microblog API of
 * the server replacement over HTTP, at the base address in the system property weibo.api.
 */
public class a_2 {

    private final String token;
    private final long expiresAt;

    /** The access token and its lifetime in seconds. */
    public a_2(String token, String expiresIn) {
        this.token = token == null ? "" : token;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (Exception e) {
            seconds = 0;
        }
        this.expiresAt = System.currentTimeMillis() + seconds * 1000;
    }

    public String getToken() {
        return token;
    }

    /** Whether the token can be used: present and not expired. */
    public boolean a() {
        return token.length() > 0 && System.currentTimeMillis() < expiresAt;
    }
}
