package com.c.a;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's page hooks (outside code, not to be had here): nothing is sent.
 */
public final class f {

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
