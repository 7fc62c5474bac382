package com.pingan.cache.net;

import com.pingan.core.AppContext;
import com.pingan.net.log.NetLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.net.ssl.HttpsURLConnection;

/**
 * Executes HTTP requests, either from a shared queue or one request per thread.
 */
public final class HttpConnector implements Runnable {

    /** Singleton instance that processes the queue. */
    private static HttpConnector instance;
    /** Executor queue, holds @RequestOptions entries until processed by thread. */
    private static Vector<RequestOptions> queue;
    /** Intrinsic lock obtained via synchronized() to support queue dispatching. */
    private static Object LOCK = new Object();
    /** Whether the proxy is used; read from shared preferences and toggled on retry. */
    private static boolean proxyRetry = HttpConfig.readProxyFlag();


    /** Current request. */
    private RequestOptions request;
    /** Response of the current request. */
    private RequestData response;
    /** Whether the current request was already retried. */
    private boolean retried = false;
    /** HTTP response code. */
    private int responseCode = -1;

    static {
        // Runs once at class load, before any connection is opened, so every HTTPS connection gets
        // the installed socket factory.
        HttpConfig.initSsl();
    }

    /** Creates the instance that processes the queue. */
    protected HttpConnector() {}

    /** Used in threaded mode with an independent request per thread. */
    protected HttpConnector(RequestOptions request) {
        this.request = request;
    }

    /***
     * Adds a request to the queue and starts the queue thread on first use. Does nothing in threaded mode.
     */
    protected static void enqueue(RequestOptions request) {
        // In threaded mode HttpDispatcher runs each request on a pool thread instead, so the queue
        // is never created.
        if (!AppContext.threaded) {
            synchronized (LOCK) {
                // Created while holding LOCK, so only one queue thread is ever started.
                if (instance == null) {
                    instance = new HttpConnector();
                    queue = new Vector<RequestOptions>();
                    new Thread(instance).start();
                }
                // dispatch runs while LOCK is held; insertRequest takes the same lock again, which
                // Java monitors allow.
                dispatch(request);
            }
        }
    }

    private void runRequest() {
        try {
            execute();
        } catch (Exception e1) {

            e1.printStackTrace();
        }
    }

    /**
     * A negative prioritize appends; otherwise the request is inserted at that index. notify wakes
     * the queue thread waiting in run().
     */
    private static void insertRequest(RequestOptions r, int prioritize) {
        synchronized (LOCK) {
            if (prioritize < 0) {
                queue.addElement(r);
                LOCK.notify();
            } else {
                queue.insertElementAt(r, prioritize);
                LOCK.notify();
            }
        }
    }

    /** Connection handler for single and threaded request. */
    private void execute() {
        try {

            response = new RequestData();
            response.options = request;
            response.mode = request.mode;
            response.url = request.url;

            // local references to the current request and response
            RequestOptions currentRequest = request;
            RequestData currentResponse = response;

            // resolve given relative url against HttpConfig.baseUrl
            // 解析类似：user/login.json
            NetLog.error("openConnector-request.url", currentRequest.url);

            // Relative paths get baseUrl prepended first, so encodeUrl and the proxy scheme check
            // see the full address.
            currentRequest.url = HttpConfig.resolveUrl(currentRequest.url);

            NetLog.info("HttpConnector", "request.url : " + currentRequest.url);
            // encode url
            currentRequest.url = HttpConfig.encodeUrl(currentRequest.url);
            HttpConfig.detectProxy();
            URL url = new URL(currentRequest.url);
            // The proxy is used only when detectProxy enabled it and proxyRetry is set; the retry
            // in finally inverts proxyRetry to try the other route.
            if (HttpConfig.useProxy && proxyRetry) {
                Proxy proxy = new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(HttpConfig.proxyHost,
                                HttpConfig.proxyPort));

                String scheme = HttpConfig.getProtocol(currentRequest.url);
                URL proxyUrl = new URL(currentRequest.url);
                if (null != scheme) {
                    if (scheme.equals("https")) {
                        currentRequest.connection = (HttpsURLConnection) proxyUrl.openConnection(proxy);
                    } else {
                        currentRequest.connection = (HttpURLConnection) proxyUrl.openConnection(proxy);
                    }
                }
            } else {
                if (currentRequest.url.startsWith("https")) {
                    currentRequest.connection = (HttpsURLConnection) url.openConnection();
                } else {
                    currentRequest.connection = (HttpURLConnection) url.openConnection();

                }
            }

            // Output is enabled only for the requests that go out as POST below.
            if (currentRequest.requestType == 101 && currentRequest.postData != null) {
                currentRequest.connection.setDoOutput(true);

            }

            currentRequest.connection.setDoInput(true);

            // setup seamless redirects
            HttpURLConnection.setFollowRedirects(true);

            applyHeaders(currentRequest);

            // allow POST method
            if (currentRequest.requestType == 101 && currentRequest.postData != null) {
                // set method
                NetLog.debug("HttpConnector", "POST TYPE!");
                // The method must be set before getOutputStream, which connects. The body is sent
                // only for request type 101 with non-null postData.
                currentRequest.connection.setRequestMethod("POST");
                // send content
                PrintStream printout;
                printout = new PrintStream(currentRequest.connection.getOutputStream());
                printout.print(currentRequest.postData);

                NetLog.error("getHttpContent", "sendContent->" + currentRequest.postData);

                printout.close();
            } else {
                NetLog.debug("HttpConnector", "GET TYPE!");
                currentRequest.connection.setRequestMethod("GET");
            }

            NetLog.debug("HttpConnector", "Before Connect!");

            currentRequest.connection.connect();

            NetLog.debug("HttpConnector", "After Connect!");

            // Any code other than 200 marks the response failed with status 11, which
            // ActivityRequestHandler reports as result code 11.
            responseCode = currentRequest.connection.getResponseCode();
            if (responseCode != 200) {
                currentResponse.status = 11;
                currentRequest.connection.disconnect();
            } else {
                currentResponse.status = 0;
            }

            NetLog.error("HttpConnector", "rc =" + responseCode);

            // Cookies are saved even when the status is not 200.
            CookieStore.saveCookies(currentRequest.connection);

            readResponse();

        } catch (Exception e) {
            NetLog.error("HttpConnector", e.toString());
        } finally {
            // When no connection was opened, the listener is told of the failure.
            if (request.connection == null) {
                response.status = 11;
                request.listener.handleResponse(response);
            } else {
                // At most one retry per request, with the proxy flag inverted. The nested execute
                // delivers the response itself, so this call returns without delivering twice. The
                // inverted flag is saved only if the retry got 200; otherwise it is restored.
                if (HttpConfig.useProxy && responseCode != 200 && !retried) {
                    retried = true;
                    request.connection.disconnect();
                    // change proxyflag and retry
                    proxyRetry = !proxyRetry;
                    execute();
                    // save proxyflag on 200, else restore it
                    if (responseCode == 200) {
                        HttpConfig.saveProxyFlag(proxyRetry);
                    } else {
                        proxyRetry = !proxyRetry;
                    }

                    return;
                }
                // -1 means no status was read, for example when an exception came before
                // getResponseCode; it is reported as failure.
                if (responseCode == -1) response.status = 11;
                // let listener know final response
                request.listener.handleResponse(response);
                NetLog.error("HttpConnector", Integer.toString(response.status));
                // disconnect
                request.connection.disconnect();

                request.connection = null;
                NetLog.error("HttpConnector", "currentRequest.conn.disconnect()");
            }

        }
    }

    private static void applyHeaders(RequestOptions request) {
        // apply timeout
        request.connection.setConnectTimeout(request.readTimeout);
        // readTimeout is used for both the connect and read timeouts.
        request.connection.setReadTimeout(request.readTimeout);

        // apply Cookie if exists
        String cookieString = CookieStore.getCookieString(request.url);
        // Stored cookies for the host go out as one Cookie header, "" when none are stored.
        request.connection.setRequestProperty("Cookie", cookieString);
        // keep the connection alive
        request.connection.setRequestProperty("connection", "keep-alive");

        // apply extra headers if set
        if (null == request.headers || request.headers.isEmpty()) return;
        Iterator<Map.Entry<String, String>> iter = request.headers.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();

            // Extra headers are set after the stored Cookie, so a header named Cookie replaces it
            // for this request.
            request.connection.setRequestProperty(entry.getKey(), entry.getValue());

            if (entry.getKey().toUpperCase().equals("COOKIE")) {
                HashMap<String, String> cookies = new HashMap<String, String>();
                for (String pair : entry.getValue().split(";")) {
                    String[] array = pair.trim().split("=", 2);
                    if (array.length == 2) cookies.put(array[0], array[1]);
                }
                // A Cookie header also replaces the host's stored map with its name=value pairs.
                // Headers {Cookie: "a=1; b=2"} store {a -> 1, b -> 2}, and the next
                // getCookieString gives "a=1;b=2;".
                CookieStore.putCookies(cookies, request.url);
            }
        }
    }

    /** Reads the response body into the current response object. */
    private void readResponse() throws IOException {
        InputStream input = null;
        ByteArrayOutputStream output = null;
        try {
            // allocate response buffer

            response.readBuffer = new byte[1024];

            // read response
            input = request.connection.getInputStream();
            output = new ByteArrayOutputStream();
            if (input != null) {
                // bytesRead is the byte count of each read; the loop ends when read returns -1.
                while (!(((response.bytesRead = input.read(response.readBuffer)) == -1))) {
                    output.write(response.readBuffer, 0, response.bytesRead);
                    output.flush();
                }
            }
            response.responseBody = output.toByteArray();
        } finally {
            if (output != null) output.close();
            if (input != null) input.close();
        }
    }

    /** Inserts a request into the queue according to its mode. */
    private static void dispatch(RequestOptions request) {
        switch (request.mode) {
            case 1:
                // insert before the first queued request of mode 3
                if (queue != null) {
                    // Mode 1 goes before the first queued mode-3 entry; with none, it breaks out
                    // and is appended.
                    for (int r = 0; r < queue.size(); r++) {
                        if (queue.elementAt(r).mode == 3) {
                            insertRequest(request, r);
                            return;
                        }
                    }
                    break;
                }
                return;

            case 2:
                // clear the queue, then add the request
                synchronized (LOCK) {
                    // Mode 2 drops every pending request before appending itself.
                    queue.clear();
                }
                insertRequest(request, -1);
                return;

            case 3:
                // just add the request
                insertRequest(request, -1);
                return;

            default:
                break;
        }

    /* default handler: insert into queue */
        insertRequest(request, -1);
    }

    @Override
    public final void run() {
        if (!AppContext.threaded) {
            // The queue thread never exits; it waits on LOCK while the queue is empty and is woken
            // by insertRequest.
            while (true) {
                // listen for new request
                if (request == null) {
                    synchronized (LOCK) {
                        if (queue.size() > 0) {
                            request = queue.firstElement();

                            // reset retry state for the new request
                            retried = false;
                            // Reset for each request so the proxy retry in execute applies once
                            // per request.
                            responseCode = -1;
                            queue.removeElementAt(0);
                        } else {
                            try {
                                LOCK.wait();
                                // After a wake-up, the loop checks the queue again before running
                                // anything.
                                continue;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
                runRequest();
                request = null;
            }
        } else {
            runRequest();

            request = null;
        }
    }
}
