package com.pingan.common.common;

public final class Metrics {

	/**
	 * Static and mutable, so every caller shares both values; each starts at zero.
	 */
	public static double primary = 0;
	public static double secondary = 0;

	public Metrics() {
		super();
	}
}
