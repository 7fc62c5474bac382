package com.weibo.sdk.android;

import android.os.Bundle;

/**
 * Replacement for the microblog SDK (outside code, not to be had here): calls the microblog API of
 * the server replacement over HTTP, at the base address in the system property weibo.api.
 */
public interface c {

    /** Sign-in cancelled. */
    void a();

    /** Signed in: access_token and expires_in. */
    void a(Bundle values);

    /** The sign-in page failed to load. */
    void a(d error);

    /** The server refused the sign-in. */
    void a(e error);
}
