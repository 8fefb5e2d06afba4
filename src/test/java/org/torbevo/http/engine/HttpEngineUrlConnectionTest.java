/*
 * Drives HttpClient.enqueue with the URL-connection engine against an in-process HttpServer on a
 * free loopback port. The server's handlers either echo the request, return fixed 400 or 401
 * errors, or stall on a latch. Each test builds an HttpRequest and hands it to send, which
 * attaches a Result callback, enqueues the request and pumps the Robolectric main looper until the
 * callback fires or ten seconds pass. The assertions then read the recorded success flag,
 * HttpError, body and callback thread. The release latch is shared by the /slow handler, the
 * cancel test and tearDown.
 */
package org.torbevo.http.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.torbevo.http.HttpClient;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The engine as ApiClient uses it (HttpClient.enqueue), against a local server that echoes the request. */
@RunWith(RobolectricTestRunner.class)
public class HttpEngineUrlConnectionTest {

    /**
     * Created fresh in setUp for every test and stopped in tearDown.
     */
    private HttpServer server;
    private String base;
    private HttpClient client;
    /**
     * Holds the /slow handler for up to five seconds; JUnit makes a new test instance per test, so
     * each test gets an uncounted latch.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", ex -> {
            String body = read(ex.getRequestBody());
            // Packs method, path with query, Content-Type, Authorization and body into one string,
            // so a single assertEquals checks all of them; absent headers print as "null" because
            // getFirst returns null.
            reply(ex, 200, ex.getRequestMethod() + " " + ex.getRequestURI() + " ct=" + ex.getRequestHeaders().getFirst("Content-Type")
                    + " auth=" + ex.getRequestHeaders().getFirst("Authorization") + " body=" + body);
        });
        // A fixed 400 with a JSON body, so the test can check that the body text reaches
        // HttpError.message.
        server.createContext("/fail", ex -> reply(ex, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"bad password\"}"));
        server.createContext("/expired", ex -> {
            // Added before reply because sendResponseHeaders commits the headers.
            ex.getResponseHeaders().add("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            reply(ex, 401, "{\"error\":\"invalid_token\"}");
        });
        server.createContext("/slow", ex -> {
            try {
                // The await result is ignored: if nothing releases the latch, the handler still
                // answers after five seconds.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            reply(ex, 200, "late");
        });
        server.start();
        // The real port is only known after binding, so it is read back from the server.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        client = HttpClient.create().setEngine(HttpEngine_UrlConnection.create());
    }

    @After
    public void tearDown() {
        // Released first so a handler still parked in /slow returns at once rather than waiting
        // out its five seconds.
        release.countDown();
        server.stop(0);
    }

    @Test
    public void getSendsPathAndQueryParamsAndHeadersAndAnswersOnMainThread() {
        // The {id} placeholder becomes 42, and a form param on a GET lands in the query, where "a
        // b" is encoded as a+b.
        HttpRequest req = HttpRequest.create().get().setUrl(base + "/echo/{id}")
                .addPathParam("id", "42").addFormParam("q", "a b").addHeader("Authorization", "bearer t1");
        Result r = send(req);
        assertTrue(r.success);
        assertNull(r.error);
        assertEquals("GET /echo/42?q=a+b ct=null auth=bearer t1 body=", r.body);
        // The callback must run on the main looper's thread, not on the worker that did the
        // request.
        assertSame(Looper.getMainLooper().getThread(), r.thread);
    }

    @Test
    public void postSendsFormParamsOrJsonBody() {
        // addParam on a POST is sent as a url-encoded body; the header name is given in lower
        // case.
        Result form = send(HttpRequest.create().post().setUrl(base + "/echo")
                .addHeader("content-type", "application/x-www-form-urlencoded").addParam("grant_type", "password"));
        assertEquals("POST /echo ct=application/x-www-form-urlencoded auth=null body=grant_type=password", form.body);

        // On a PUT with an explicit body, the form param goes to the query string and the body is
        // sent unchanged with the set Content-Type.
        Result json = send(HttpRequest.create().put().setUrl(base + "/echo").addFormParam("classNo", "c1")
                .setContentType("application/json; charset=utf-8").setBody("{\"a\":1}"));
        assertEquals("PUT /echo?classNo=c1 ct=application/json; charset=utf-8 auth=null body={\"a\":1}", json.body);
    }

    @Test
    public void errorStatusAndNetworkFailureReachCallbackAsHttpError() throws Exception {
        Result r = send(HttpRequest.create().post().setUrl(base + "/fail").addParam("x", "1"));
        assertFalse(r.success);
        assertEquals(400, r.error.code);
        // The error message carries the response body text.
        assertTrue(r.error.message.contains("\"error_description\":\"bad password\""));

        Result expired = send(HttpRequest.create().post().setUrl(base + "/expired").setBody("{}"));
        assertEquals(401, expired.error.code);

        int closedPort;
        // Binding and then closing the socket yields a port with no listener, so the connection is
        // refused and the engine reports CODE_NETWORK.
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = s.getLocalPort();
        }
        Result down = send(HttpRequest.create().get().setUrl("http://127.0.0.1:" + closedPort + "/x"));
        assertFalse(down.success);
        assertEquals(HttpEngine_UrlConnection.CODE_NETWORK, down.error.code);
    }

    @Test
    public void cancelByTagDropsTheCallback() throws Exception {
        HttpRequest req = HttpRequest.create().get().setUrl(base + "/slow").setTag("page-1");
        Result r = new Result();
        req.setCallback(r);
        client.enqueue(req);
        // Gives the worker time to send the request and block inside /slow before the cancel.
        Thread.sleep(200);
        client.cancel("page-1");
        // Lets the server answer only after the cancel, so any callback would arrive after it.
        release.countDown();
        // Pumps the main looper for about half a second so that a callback that was posted would
        // get its chance to run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(r.done);
    }

    @Test
    public void httpsIsCheckedAgainstTheConfiguredTrustStore() throws Exception {
        // the stand-in backend's key (made at build time) names localhost; the JVM trusts it via javax.net.ssl.trustStore
        java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
        // server.p12 is read from the directory of the trust store named by the
        // javax.net.ssl.trustStore system property.
        try (InputStream in = new java.io.FileInputStream(new java.io.File(System.getProperty("javax.net.ssl.trustStore")).getParent() + "/server.p12")) {
            ks.load(in, "changeit".toCharArray());
        }
        javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        javax.net.ssl.SSLContext ssl = javax.net.ssl.SSLContext.getInstance("TLS");
        // Only key managers are supplied; null trust managers and random source select the
        // defaults.
        ssl.init(kmf.getKeyManagers(), null, null);
        com.sun.net.httpserver.HttpsServer https = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(ssl));
        https.createContext("/", ex -> reply(ex, 200, "secure"));
        https.start();
        try {
            Result r = send(HttpRequest.create().get().setUrl("https://localhost:" + https.getAddress().getPort() + "/"));
            assertEquals("secure", r.body);
        } finally {
            // Stops the HTTPS server even when the assertion fails.
            https.stop(0);
        }
    }

    /**
     * Registers a fresh Result on the request and returns it only once onResult has run.
     */
    private Result send(HttpRequest req) {
        Result r = new Result();
        req.setCallback(r);
        client.enqueue(req);
        // A ten-second deadline keeps a lost callback from hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (!r.done && System.currentTimeMillis() < end) {
            // idle runs whatever the engine posted to the main looper; the short sleep lets the
            // worker thread make progress in between.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException ignored) {
            }
        }
        // Fails with "no callback" when the deadline passed without onResult.
        assertTrue("no callback", r.done);
        return r;
    }

    private static final class Result extends ResultCallback<String> {
        /**
         * Read by the polling loops in send and in the cancel test.
         */
        volatile boolean done;
        boolean success;
        HttpError error;
        String body;
        Thread thread;

        @Override
        public void onResult(HttpRequest req, boolean success, HttpError error, String result) {
            this.done = true;
            this.success = success;
            this.error = error;
            this.body = result;
            // Recorded so a test can assert which thread delivered the result.
            this.thread = Thread.currentThread();
        }
    }

    /**
     * Drains the stream in 1 KiB chunks until read returns -1, then decodes the bytes as UTF-8.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int n;
        while ((n = in.read(b)) != -1) out.write(b, 0, n);
        return new String(out.toByteArray(), "UTF-8");
    }

    private static void reply(HttpExchange ex, int code, String text) throws java.io.IOException {
        byte[] b = text.getBytes("UTF-8");
        // Passing the exact byte count sends a fixed-length response; closing the body stream then
        // ends the exchange.
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
