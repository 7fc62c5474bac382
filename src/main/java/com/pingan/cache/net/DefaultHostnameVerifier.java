/*
 * Checks HTTPS host names by passing each request to the platform's default HostnameVerifier. That
 * verifier is read once into a static field when the class loads. Instances keep no state of their
 * own, so any number of them share that one delegate.
 */
package com.pingan.cache.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Host name verifier that applies the platform's default host name checks.
 */
final class DefaultHostnameVerifier implements HostnameVerifier {

	/** Platform default verifier, captured before any instance of this class exists. */
	private static final HostnameVerifier platformVerifier = HttpsURLConnection
			.getDefaultHostnameVerifier();

	@Override
	public final boolean verify(String s, SSLSession sslSession) {
		// Delegates every check to the default verifier as it stood when this class loaded; later
		// setDefaultHostnameVerifier calls do not change it.
		return platformVerifier.verify(s, sslSession);
	}
}
