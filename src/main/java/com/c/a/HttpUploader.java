/*
 * Posts a byte payload over plain HTTP to a fixed collector host and reports whether the server
 * answered 200 OK. Timeouts and proxy use depend on NetworkState.isWifi(). Each call builds its
 * own client and shuts it down before returning.
 */
package com.c.a;

import android.net.Proxy;
import android.text.TextUtils;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

final class HttpUploader {
	static boolean upload(String channelPath, byte[] data) {
		boolean wifi = NetworkState.isWifi();

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		BasicHttpParams httpParams = new BasicHttpParams();
		// Off Wi-Fi, the connect and read timeouts both double from 60000 ms to 120000 ms.
		HttpConnectionParams.setConnectionTimeout(httpParams, wifi ? 60000 : 120000);
		HttpConnectionParams.setSoTimeout(httpParams, wifi ? 60000 : 120000);

		DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
		// Requests go through the system's default proxy only when off Wi-Fi and a default proxy
		// host is set.
		if (!wifi && !TextUtils.isEmpty(Proxy.getDefaultHost())) {
			HttpHost proxy = new HttpHost(Proxy.getDefaultHost(), Proxy.getDefaultPort());
			httpClient.getParams().setParameter("http.route.default-proxy", proxy);
		}

		try {
			HttpPost httpPost = new HttpPost("http://collector.example" + channelPath);
			ByteArrayEntity entity = new ByteArrayEntity(data);
			entity.setContentType("application/unpack_chinar");
			httpPost.setEntity(entity);
			HttpResponse httpResponse = httpClient.execute(httpPost);

			// Any other status, or any exception, falls through to return false.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return true;
			}
		} catch (Exception e) {
		} finally {
			// Runs on every path, including the early return.
			httpClient.getConnectionManager().shutdown();
		}

		return false;
	}
}
