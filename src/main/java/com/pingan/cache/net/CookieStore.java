/*
 * Keeps cookies per host in a static map. saveCookies merges name/value pairs from a response's
 * Set-Cookie headers into the host's map, getCookieString joins that map into a Cookie header
 * value, and putCookies replaces a host's map outright. An unparsable URL maps to the empty host.
 */
package com.pingan.cache.net;

import com.pingan.net.log.NetLog;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CookieStore {

    static final String TAG = CookieStore.class.getSimpleName();
    static HashMap<String, String> pendingCookies = new HashMap<String, String>();
    /** Maps domain to cookie key/value pairs. */
    static Map<String, HashMap<String, String>> cookiesByHost = new HashMap<String, HashMap<String, String>>();

    protected static String getCookieString(String url) {
        String result = "";
        try {

            String host = getHost(url);

            HashMap<String, String> map = cookiesByHost.get(host);
            if (map != null)
                if (map.size() > 0) {
                    // Each entry prints as name=value through Map.Entry.toString, so {a -> 1, b ->
                    // 2} yields "a=1;b=2;" in hash order with a trailing semicolon. An unknown
                    // host or empty map gives "".
                    Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        String s = it.next().toString();
                        result += s + ";";
                    }
                    return result;
                }


        } catch (Exception e) {
            NetLog.error(TAG, e.toString());
        }

        return result;
    }

    protected static void saveCookies(HttpURLConnection connection) {
        String url = connection.getURL().toString();
        String host = getHost(url);
        HashMap<String, String> map = cookiesByHost.get(host);
        // New cookies are merged into the host's existing map and overwrite equal names; the map
        // is stored back only after all headers are read.
        HashMap<String, String> cookies = map != null ? map : new HashMap<String, String>();

        int i = 1;
        try {
            while (connection.getHeaderFieldKey(i) != null) {

                if (connection.getHeaderFieldKey(i).equalsIgnoreCase("set-cookie")) {
                    String header = connection.getHeaderField(i);
                    int end = header.indexOf(";");
                    // Only the text before the first ';' is kept, so attributes such as Path are
                    // dropped. "sid=abc; Path=/" stores sid -> abc, and a header without '='
                    // stores the name with an empty value.
                    String cookie = end >= 0 ? header.substring(0, end) : header;
                    if (cookie != null) {
                        if (!"null".equals(cookie)) {
                            String[] array = cookie.split("=", 2);
                            cookies.put(array[0], array.length > 1 ? array[1] : "");
                        }
                    }
                }
                i++;
            }
            putCookies(cookies, url);
        } catch (Exception e) {
            NetLog.error(TAG, e.toString());
        }
    }

    protected static void putCookies(HashMap<String, String> cookies, String url) {
        String host = getHost(url);
        cookiesByHost.put(host, cookies);
    }

    private static String getHost(String url) {
        String host = "";
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            NetLog.error(TAG, e.getMessage());
        }
        return host;
    }
}
