/*
 * Behaves exactly like DefaultHostnameVerifier. Each verify call forwards the host and session to
 * the platform default verifier read into a static field at class load, and returns its answer
 * unchanged.
 */
package com.pingan.cache.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** Host name verifier that applies the platform's default host name checks. */
final class DefaultHostnameVerifierAlt implements HostnameVerifier {

	/** Platform default verifier, captured before any instance of this class exists. */
	private static final HostnameVerifier platformVerifier = HttpsURLConnection
			.getDefaultHostnameVerifier();

	@Override
	public final boolean verify(String host, SSLSession sess) {
		// Same delegation as DefaultHostnameVerifier: uses the default verifier captured at
		// class load, unaffected by later changes to the default.
		return platformVerifier.verify(host, sess);
	}
}
