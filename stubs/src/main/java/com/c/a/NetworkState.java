package com.c.a;

/**
 * Stand-in for the analytics SDK's network state (outside code, not to be had here).
 */
public final class NetworkState {

	public static boolean isWifi() {
		return false;
	}
}
