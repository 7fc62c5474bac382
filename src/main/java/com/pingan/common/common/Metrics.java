/*
 * Holds longitude and latitude as process-wide static fields, both starting at 0.
 */
package com.pingan.common.common;

public final class Metrics {

	public static double longitude = 0;
	public static double latitude = 0;

	public Metrics() {
		super();
	}
}
