package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Stand-in for the chat app SDK (outside code, not to be had here).
 */
public class IWXAPI {

    /** The chat app's package. */
    public static final String PACKAGE = "com.tencent.mm";

    private final Context context;

    public IWXAPI(Context context) {
        this.context = context;
    }

    /** Whether the chat app is installed. */
    public boolean b() {
        return info() != null;
    }

    /** The API level the installed chat app supports (its version code), 0 when absent. */
    public int c() {
        PackageInfo info = info();
        return info == null ? 0 : info.versionCode;
    }

    /** Hands a message to the chat app; false when it is absent. */
    public boolean a(j request) {
        // Ignores the request in this stub, unlike the chat app SDK, which passes it to the chat
        // app.
        return b();
    }

    private PackageInfo info() {
        try {
            return context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
