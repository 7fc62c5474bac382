package com.weibo.sdk.android.b;

import android.net.Uri;
import android.os.Bundle;

/**
 * Replacement for the microblog SDK (outside code, not to be had here): calls the microblog API of
 * the server replacement over HTTP, at the base address in the system property weibo.api.
 */
public class b {

    /** The parameters of a URL's query and fragment. */
    public static Bundle a(String url) {
        Bundle values = new Bundle();
        Uri uri = Uri.parse(url);
        add(values, uri.getEncodedQuery());
        add(values, uri.getEncodedFragment());
        return values;
    }

    private static void add(Bundle values, String part) {
        if (part == null) {
            return;
        }
        for (String pair : part.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.putString(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
            }
        }
    }
}
