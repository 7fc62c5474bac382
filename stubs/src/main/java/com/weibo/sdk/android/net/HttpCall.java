package com.weibo.sdk.android.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Replacement for the microblog SDK (outside code, not to be had here): calls the microblog API of
 * the server replacement over HTTP, at the base address in the system property weibo.api.
 */
public final class HttpCall implements Runnable {

    private final String path;
    private final Map<String, String> params;
    private final boolean post;
    private final g listener;

    private HttpCall(String path, Map<String, String> params, boolean post, g listener) {
        this.path = path;
        this.params = params;
        this.post = post;
        this.listener = listener;
    }

    /** The parameters every call carries: the access token. */
    public static Map<String, String> params(com.weibo.sdk.android.a_2 token) {
        Map<String, String> params = new java.util.HashMap<String, String>();
        params.put("access_token", token.getToken());
        return params;
    }

    /** Runs the call on its own thread and hands the reply to the listener there. */
    public static void start(String path, Map<String, String> params, boolean post, g listener) {
        new Thread(new HttpCall(path, params, post, listener)).start();
    }

    @Override
    public void run() {
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            String base = System.getProperty("weibo.api", "http://127.0.0.1:18080/weibo/");
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path + (post ? "" : "?" + query)).openConnection();
            if (post) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            if (connection.getResponseCode() != 200) {
                listener.a();
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            listener.a(body.toString("UTF-8"));
        } catch (Exception e) {
            listener.a();
        }
    }
}
