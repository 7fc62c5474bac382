/*
 * Validates X509 certificate chains by forwarding each call to the platform's default trust
 * manager. platformTrustManager obtains that manager from TrustManagerFactory on every call, so
 * nothing is cached between checks. If the delegate cannot be obtained, the check methods throw
 * CertificateException, while getAcceptedIssuers returns an empty array instead.
 */
package com.pingan.cache.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** Trust manager that applies the platform's default certificate checks. */
final class DefaultTrustManager implements X509TrustManager {

	@Override
	public final void checkClientTrusted(X509Certificate[] chain,
			String authType) throws CertificateException {
		// Each check builds a fresh default trust manager from the platform key store.
		platformTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain,
			String authType) throws CertificateException {
		// An untrusted server chain makes the delegate throw CertificateException, which passes to
		// the caller unchanged.
		platformTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		try {
			return platformTrustManager().getAcceptedIssuers();
		} catch (CertificateException e) {
			// Returns an empty array instead of throwing when no default trust manager is
			// available.
			return new X509Certificate[0];
		}
	}

	/** Returns the platform's default X509 trust manager. */
	private static X509TrustManager platformTrustManager() throws CertificateException {
		try {
			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the platform's default trusted certificates.
			tmf.init((KeyStore) null);
			// The first X509TrustManager in the factory's list is used; trust managers of other
			// kinds are skipped.
			for (TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					return (X509TrustManager) tm;
				}
			}
		} catch (GeneralSecurityException e) {
			// NoSuchAlgorithmException from getInstance and KeyStoreException from init are both
			// wrapped here, so callers only ever handle CertificateException.
			throw new CertificateException(e);
		}
		// Reached only when the factory offers no X509TrustManager.
		throw new CertificateException("No default X509TrustManager available");
	}
}
