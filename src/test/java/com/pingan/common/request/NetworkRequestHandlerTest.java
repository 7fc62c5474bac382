/*
 * Runs NetworkRequestHandler against a local HttpServer on a system-chosen port, with
 * RequestActivity acting as both the owning activity and the ResponseCallback. /ok returns a
 * 3031-byte JSON body and the first test checks every byte reaches onResponse with its request
 * code. /broken answers 500 with no body, and an ftp url is also requested, and the second test
 * checks each failure ends in onLoadComplete with loadState equal to the request code.
 */
package com.pingan.common.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.suixing.Host;
import com.pingan.suixing.R;
import com.pingan.suixing.base.BaseActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestHandlerTest {

    /**
     * Minimal activity whose callbacks record what the handler delivers; its setup hooks are empty
     * and any inflatable layout will do.
     */
    public static class RequestActivity extends BaseActivity implements ResponseCallback {
        byte[] body;
        int code = -1;
        /**
         * MIN_VALUE marks that onLoadComplete has not run yet, since the request codes used here
         * are 7, 9 and 10.
         */
        int failedCode = Integer.MIN_VALUE;

        @Override protected void initData() {}
        @Override protected void initListeners() {}
        @Override protected void initViews() {}
        @Override protected int getLayoutId() { return R.layout.dialog_loading; }

        @Override public void onResponse(Object result, int requestCode) {
            body = (byte[]) result;
            code = requestCode;
        }

        @Override public void onLoadComplete() {
            // Copies BaseActivity's loadState at completion; the second test expects it to equal
            // the failed request's code.
            failedCode = loadState;
            // Calls super so BaseActivity's own completion handling still runs.
            super.onLoadComplete();
        }
    }

    private HttpServer server;
    private byte[] reply;

    @Before
    public void startServer() throws Exception {
        StringBuilder json = new StringBuilder("{\"statusCode\":\"0000\",\"data\":\"");
        // Appends a to z repeatedly, 3000 letters; with the 29 leading and 2 closing characters
        // the reply is 3031 bytes.
        for (int i = 0; i < 3000; i++) json.append((char) ('a' + i % 26));
        reply = json.append("\"}").toString().getBytes("UTF-8");
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            // Declaring the exact length makes the reply a fixed-length body.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(reply); }
        });
        server.createContext("/broken", exchange -> {
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stops at once so the port is released between tests.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void wholeBodyReachesOnResponse() {
        RequestActivity activity = Robolectric.buildActivity(RequestActivity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("act", "test");
        // Request code 7 must come back unchanged in onResponse.
        new NetworkRequestHandler(activity).dispatchRequest(params, url("/ok"), 7, null, activity, true);
        // The reply arrives asynchronously, so the test polls until body is set.
        Host.idleUntil(() -> activity.body != null);
        assertEquals(7, activity.code);
        assertArrayEquals(reply, activity.body);
    }

    @Test
    public void failedRequestReachesOnLoadComplete() {
        RequestActivity activity = Robolectric.buildActivity(RequestActivity.class).setup().get();
        // A 500 with no body must count as a failure: onResponse is never called and body stays
        // null.
        new NetworkRequestHandler(activity).request(new HashMap<>(), url("/broken"), 9, activity);
        Host.idleUntil(() -> activity.failedCode != Integer.MIN_VALUE);
        assertEquals(9, activity.failedCode);
        assertNull(activity.body);

        // Reset so the wait below sees only the second failure.
        activity.failedCode = Integer.MIN_VALUE;
        // An ftp url must also fail through onLoadComplete, carrying code 10.
        new NetworkRequestHandler(activity).request(new HashMap<>(), "ftp://127.0.0.1/ok", 10, activity);
        Host.idleUntil(() -> activity.failedCode != Integer.MIN_VALUE);
        assertEquals(10, activity.failedCode);
    }
}
