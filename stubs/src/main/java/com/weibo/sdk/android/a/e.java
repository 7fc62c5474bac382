package com.weibo.sdk.android.a;

/**
 * Stand-in for the microblog SDK's class that the app checks for by name (outside code, not to be had here).
 */
public class e {
}
