package com.pingan.cache.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.util.Log;

import com.pingan.core.AppContext;
import com.pingan.net.log.NetLog;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpConfig {

	static final String TAG = HttpConfig.class.getSimpleName();

	/** default: true */
	protected static boolean productAddress = true;
	/** default: true */
	protected static boolean allowWap = true;
	/** proxy host */
	protected static String proxyHost = "";
	/** standard proxy port */
	protected static int proxyPort = 0;
	/** proxy/wap configuration */
	protected static boolean useProxy = false;

	/** 网络URL地址 */
	static String baseUrl = "";


	/** extra info of the active network */
	static String extraInfo;
	static Map<String, List<String>> responseHeaders;
	/** shared preferences key of the proxy flag */
	private static String prefKey = "wap_defalut";
	/**
	 * Host name verifier that applies the platform's default host name checks.
	 */
	protected static final HostnameVerifier defaultVerifier = new DefaultHostnameVerifier();

	/**
	 * 解析URL <p> 相对地址前补上baseUrl（为空时使用默认地址） </p>
	 * 
	 * @param toTest
	 *            a target url
	 * @return full url
	 */
	protected static String resolveUrl(String toTest) {
		String url = toTest;

		boolean absPath = false;
		// A string that java.net.URL cannot parse, such as one with no scheme, counts as relative.
		String protocol = getProtocol(toTest);
		if (null != protocol) absPath = true;

		if (!absPath) {
			// An empty baseUrl is replaced once; later calls keep the replacement.
			if("".equals(baseUrl)){
				baseUrl = "https://bank.example/";
			}
			NetLog.error(TAG, "hostURL==" + baseUrl);
			// No separator is inserted, so baseUrl must end with '/' for paths like
			// user/login.json.
			url = baseUrl + toTest;
		}
		return url;
	}

	/**
	 * 请求参数封装
	 * <p>
	 * 对URL参数进行了封装和编码
	 * </p>
	 * 
	 * @param params
	 * @return 请求时接在URL地址后面的参数字符串对
	 */
	public static String buildQuery(Map<String, String> params) {
		// Pairs follow the map's iteration order. Keys are not encoded; values use URLEncoder with
		// the platform default charset, so {a: "x y"} gives "a=x+y". A null or empty value gives
		// "a=".
		StringBuffer url = new StringBuffer();

		if (params != null) {
			Set<String> keys = params.keySet();
			for (String key : keys) {
				String value = params.get(key);
				// '&' goes before every pair except the first.
				if (!"".equals(url.toString())) url.append("&");
				url.append(key);
				url.append("=");
				if (value != null && !"".equals(value)) url.append(URLEncoder.encode(value));
			}
			return url.toString();
		} else return url.toString();
	}

	/**
	 * 从字符串资源读取网络配置（是否允许wap、是否生产地址）
	 */
	public static void loadSettings() {

		try {
			// A missing resource throws and keeps the previous value; any text other than "true",
			// ignoring case, parses as false.
			allowWap = Boolean.parseBoolean(getStringResource("pa_af_nw_alowwap"));
		} catch (Exception e) {
			NetLog.error(TAG,
					"convert the string pa_af_nw_alowwap to boolean exception... " + e.toString());
		}

		try {
			productAddress = Boolean
					.parseBoolean(getStringResource("pa_af_nw_isProductAddress"));
		} catch (Exception e) {
			NetLog.error(TAG, "convert the string pa_af_nw_isProductAddress to boolean exception... "
					+ e.toString());
		}

	}

	/** saves the proxy flag in shared preferences */
	protected static void saveProxyFlag(boolean flag) {
		SharedPreferences pref = AppContext.context.getSharedPreferences("shared_config",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(prefKey, flag);
		// commit writes synchronously on the calling thread, which is the request thread.
		editor.commit();
	}

	/**
	 * 获得协议（http或https或null）
	 * 
	 * @param url
	 *            请求的完整URL
	 * @return http协议或https协议或null
	 */
	protected static String getProtocol(String url) {
		String protocol = null;
		URL u;
		try {
			u = new URL(url);
			protocol = u.getProtocol();
		} catch (MalformedURLException e) {
			NetLog.error(TAG, e.toString());
		}
		return protocol;
	}

	/** detects whether the CMWAP proxy should be used */
	protected static void detectProxy() {
		// useProxy is set again on every check, so it stays true only while on CMWAP.
		if (!allowWap) {
			useProxy = false;
		} else {
			useProxy = false;
			// get connection
			String check = getNetworkType();
			// proxy host
			proxyHost = Proxy.getDefaultHost();

			// use the proxy on CMWAP mobile networks
			if (!"wifi".equalsIgnoreCase(check) && proxyHost != null
					&& !"".equals(proxyHost)) {
				// The proxy is chosen only when the active network's extra info is cmwap, ignoring
				// case.
				if ("cmwap".equalsIgnoreCase(extraInfo)) {
					proxyPort = Proxy.getDefaultPort();
					useProxy = true;
				}
			}
		}
	}

	/** Installs a TLS socket factory that uses the platform's default certificate checks. */
	protected static void initSsl() {
		SSLContext sc;
		try {
			sc = SSLContext.getInstance("TLS");

			// Null key and trust managers make the context use the platform defaults.
			sc.init(null, null, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc
					.getSocketFactory());
		} catch (Exception e) {
			Log.e("test", "", e);
		}

	}

	/** returns the type name of the active network interface */
	private static String getNetworkType() {
		// Returns "unknown" when there is no active network or type name, and "" when the lookup
		// throws. extraInfo changes only when a network is active.
		String result = "unknown";
		try {
			ConnectivityManager cm = (ConnectivityManager) AppContext.context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if (null != activeNetwork) {
				result = activeNetwork.getTypeName();
				extraInfo = activeNetwork.getExtraInfo();
			}
			if ((null == result) || result.equals("")) {
				result = "unknown";
			}
		} catch (Exception e) {
			NetLog.error("Exception fetching ActiveNetworkInfo value.",
					e.toString());
			result = "";
		}

		return result;
	}

	/**
	 * 通过字符串资源名获取对应的值
	 * 
	 * @param name
	 * @return
	 */
	public static String getStringResource(String name) {
		// getIdentifier returns 0 for an unknown name, and getString(0) then throws
		// Resources.NotFoundException.
		int id = AppContext.resources.getIdentifier(name, "string",
				AppContext.context.getPackageName());
		return AppContext.resources.getString(id);

	}

	/** gets the proxy flag from shared preferences */
	protected static boolean readProxyFlag() {
		SharedPreferences pref = AppContext.context.getSharedPreferences(
				"shared_config", Context.MODE_PRIVATE);
		// Defaults to false, so requests go direct until a retry through the proxy gets 200.
		return pref.getBoolean(prefKey, false);
	}

	/**
	 * 对URL里的空格和非ASCII字符（如中文）进行编码
	 * 
	 * @param url
	 * @return 编码后的url
	 */
	protected static String encodeUrl(String url) {
		StringBuffer urlOk = new StringBuffer();
		int urllen = url.length();
		for (int i = 0; i < urllen; i++) {
			char c = url.charAt(i);
			// Spaces become %20. Other ASCII, including '%', '?' and '&', passes unchanged, so
			// already-encoded parts stay as they are.
			if (c == ' ') urlOk.append("%20");
			else if (c < 0x0080) urlOk.append(c);
			else {
				// Each char is encoded alone as UTF-8, e.g. 'é' gives bytes C3 A9, written as
				// "%C3%A9".
				String str = String.valueOf(c);
				byte[] bs = new byte[0];
				try {
					bs = str.getBytes("UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				for (int j = 0; j < bs.length; j++) {
					urlOk.append('%');
					// Masking with 0xf0 before the shift keeps negative bytes from sign-extending,
					// giving a hex digit from 0 to 15.
					urlOk.append("0123456789ABCDEF".charAt((bs[j] & 0xf0) >> 4));
					urlOk.append("0123456789ABCDEF".charAt(bs[j] & 0xf));
				}
			}
		}
		return urlOk.toString();
	}

	public static Map<String, List<String>> getHeaders() {
		return responseHeaders;
	}
	
	

}
