/*
 * Runs HTTP requests over HttpURLConnection, either synchronously through execute or on a cached
 * pool of daemon threads through enqueue; download is a separate, untracked path. Each request is
 * wrapped in a Call that is registered in calls under its request tag while it runs. cancel(tag)
 * can therefore flag every Call with that tag, cancel its future and disconnect its connection.
 * Call.run opens the connection, sends the headers and body, then reads the response or error
 * stream, turning any IOException into an HttpError with CODE_NETWORK. enqueue posts results to
 * the main thread and rechecks the cancel flag just before delivering.
 */
package org.torbevo.http.engine;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import org.torbevo.http.HttpEngine;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.HttpResponse;
import org.torbevo.http.callback.DownloadProgressListener;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ProgressCallback;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.http.util.UrlBuilder;

/**
 * 基于HttpURLConnection的引擎
 * <p>
 * - 2xx: 成功，body是响应文本
 * - 其他状态码: 失败，HttpError(状态码, 响应文本)
 * - 网络异常: 失败，HttpError(CODE_NETWORK, 异常)
 * - enqueue的回调在主线程; cancel(tag)之后不再回调
 * - get不带请求体；post/put/delete有body就发body(没给content-type按json)，否则把params按表单发
 */
public class HttpEngine_UrlConnection extends HttpEngine {

    /** 网络异常(连不上、超时、断开)时的错误码 */
    public static final int CODE_NETWORK = -1;

    /**
     * Applied only when no content-type header was given: JSON for a non-empty body, form encoding
     * for params.
     */
    private static final String DEFAULT_JSON_TYPE = "application/json; charset=utf-8";
    private static final String DEFAULT_FORM_TYPE = "application/x-www-form-urlencoded; charset=utf-8";

    /**
     * The cached pool grows with concurrent requests and reuses idle threads. Daemon threads never
     * keep the process alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "http-engine");
            t.setDaemon(true);
            return t;
        }
    });
    /**
     * Handler on the main looper that delivers enqueue callbacks.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** tag -> 正在进行的请求 */
    private final ConcurrentHashMap<Object, Set<Call>> calls = new ConcurrentHashMap<>();

    public static HttpEngine_UrlConnection create() {
        return new HttpEngine_UrlConnection();
    }

    @Override
    public HttpResponse execute(HttpRequest request, ProgressCallback progressCallback, DownloadProgressListener downloadListener) {
        Call call = new Call(request);
        // Tracked for the whole blocking run, so cancel(tag) from another thread can disconnect
        // it. untrack in finally removes it even on failure.
        track(call);
        try {
            return call.run(progressCallback, downloadListener);
        } finally {
            untrack(call);
        }
    }

    @Override
    public void enqueue(final HttpRequest request, final ResultCallback<String> callback, final ProgressCallback progressCallback, final DownloadProgressListener downloadListener) {
        request.async = true;
        final Call call = new Call(request);
        track(call);
        // future is assigned after track, so a cancel arriving in between sets canceled but finds
        // no future to cancel. The canceled checks in run and before delivery still stop the
        // callback.
        call.future = executor.submit(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response;
                try {
                    // run turns every IOException into an error response, so only unchecked errors
                    // escape, and untrack still runs when they do.
                    response = call.run(progressCallback, downloadListener);
                } finally {
                    untrack(call);
                }
                response.request = request;
                // With no callback, or when canceled while running, the result is dropped without
                // posting.
                if (callback == null || call.canceled) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread, because cancel(tag) may run between
                        // the post and this delivery.
                        if (call.canceled) return;
                        // success means no HttpError. On an error status, body still holds the
                        // error text; on a network failure, body is null.
                        boolean success = response.error == null;
                        callback.onResult(request, success, response.error, response.body);
                    }
                });
            }
        });
    }

    @Override
    public void cancel(Object tag) {
        // Requests without a tag are never tracked, so a null tag cancels nothing.
        if (tag == null) return;
        // Takes the whole set in one step. A Call with this tag that starts after this point goes
        // into a new set and is not canceled.
        Set<Call> set = calls.remove(tag);
        if (set == null) return;
        for (Call call : set) {
            call.cancel();
        }
    }

    @Override
    public HttpResponse download(String url, File targetFile, DownloadProgressListener downloadListener) {
        // Unlike Call, this path is not tracked by tag and sends no request headers, so
        // cancel(tag) cannot stop it.
        HttpResponse response = new HttpResponse();
        HttpURLConnection conn = null;
        OutputStream out = null;
        try {
            conn = open(url, "GET");
            conn.connect();
            int code = conn.getResponseCode();
            // On a non-2xx status, the error text is read and the target file is not opened.
            if (code < 200 || code >= 300) {
                response.error = new HttpError(code, readText(conn.getErrorStream(), conn.getContentType()));
                return response;
            }
            File dir = targetFile.getParentFile();
            // Missing parent directories are created. If the stream still cannot be opened, that
            // surfaces as an IOException with CODE_NETWORK.
            if (dir != null && !dir.exists()) dir.mkdirs();
            out = new FileOutputStream(targetFile);
            // The content length is -1 when unknown, and copy then reports bytes read as the final
            // total. On success, body holds the saved file's absolute path.
            copy(conn.getInputStream(), out, conn.getContentLength(), downloadListener);
            response.body = targetFile.getAbsolutePath();
        } catch (IOException e) {
            response.error = new HttpError(CODE_NETWORK, e);
        } finally {
            closeQuietly(out);
            if (conn != null) conn.disconnect();
        }
        return response;
    }

    private void track(Call call) {
        Object tag = call.request.tag;
        if (tag == null) return;
        // compute makes create-and-add atomic per tag, so two requests with the same tag starting
        // together share one set.
        calls.compute(tag, (k, set) -> {
            if (set == null) set = ConcurrentHashMap.newKeySet();
            set.add(call);
            return set;
        });
    }

    private void untrack(Call call) {
        Object tag = call.request.tag;
        if (tag == null) return;
        // Returning null drops the tag once its last Call ends, so calls never holds empty sets.
        calls.computeIfPresent(tag, (k, set) -> {
            set.remove(call);
            return set.isEmpty() ? null : set;
        });
    }

    private HttpURLConnection open(String url, String method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        // Client timeouts are cast to int and used as milliseconds; without a client, both default
        // to 30000 ms.
        conn.setConnectTimeout((int) (client == null ? 30000L : client.connectTimeout));
        // HttpURLConnection没有单独的写超时，读超时用readTimeout
        conn.setReadTimeout((int) (client == null ? 30000L : client.readTimeout));
        conn.setUseCaches(false);
        // HttpURLConnection follows redirects itself, but not ones that switch between http and
        // https.
        conn.setInstanceFollowRedirects(true);
        return conn;
    }

    /**
     * 一次请求：连接、发送、读取结果；异常都变成HttpError
     */
    private final class Call {
        final HttpRequest request;
        /**
         * volatile because canceled, conn and future are written on one thread and read by cancel
         * on another.
         */
        volatile boolean canceled;
        volatile HttpURLConnection conn;
        volatile Future<?> future;

        Call(HttpRequest request) {
            this.request = request;
        }

        /**
         * future.cancel(false) does not interrupt a running thread. A request in flight is stopped
         * by disconnecting conn, which makes its blocking reads and writes fail.
         */
        void cancel() {
            canceled = true;
            if (future != null) future.cancel(false);
            HttpURLConnection c = conn;
            if (c != null) c.disconnect();
        }

        HttpResponse run(ProgressCallback progressCallback, DownloadProgressListener downloadListener) {
            HttpResponse response = new HttpResponse();
            // endTime is set in finally, so startTime and endTime bracket the whole call,
            // including failed and canceled ones.
            request.startTime = System.currentTimeMillis();
            try {
                // A null method means GET, and method names are upper-cased, so "post" becomes
                // POST.
                String method = request.method == null ? "GET" : request.method.toUpperCase();
                conn = open(request.url, method);
                // A cancel before the headers are set is thrown as an IOException, so it ends as a
                // CODE_NETWORK HttpError with the message Canceled.
                if (canceled) throw new IOException("Canceled");

                String contentType = null;
                if (request.headers != null) {
                    for (Map.Entry<String, String> h : request.headers.entrySet()) {
                        // Header entries with a null key or value are skipped.
                        if (h.getKey() == null || h.getValue() == null) continue;
                        // Content-Type is pulled out case-insensitively and set once below, so the
                        // defaults apply only when no header supplied one.
                        if ("content-type".equalsIgnoreCase(h.getKey())) {
                            contentType = h.getValue();
                            continue;
                        }
                        conn.setRequestProperty(h.getKey(), h.getValue());
                    }
                }

                byte[] payload = null;
                // GET and HEAD never send a body. Every other method always sends one: the body if
                // present, otherwise the params encoded by UrlBuilder.
                if (!"GET".equals(method) && !"HEAD".equals(method)) {
                    // A non-empty body wins over params, and an empty string counts as no body.
                    if (request.body != null && request.body.length() > 0) {
                        payload = request.body.getBytes("UTF-8");
                        if (contentType == null) contentType = DEFAULT_JSON_TYPE;
                    } else {
                        payload = UrlBuilder.toQueryString(request.params).getBytes("UTF-8");
                        if (contentType == null) contentType = DEFAULT_FORM_TYPE;
                    }
                }
                if (contentType != null) {
                    conn.setRequestProperty("Content-Type", contentType);
                }
                if (payload != null) {
                    // 不用 streaming 模式：body 都不大，缓冲后 401 之类的认证应答也能正常读到
                    conn.setDoOutput(true);
                    OutputStream out = conn.getOutputStream();
                    try {
                        writeBody(out, payload, progressCallback);
                    } finally {
                        closeQuietly(out);
                    }
                }

                // Blocks until the status line arrives after the body has been written.
                int code = conn.getResponseCode();
                // -1 when the server sends no length.
                request.contentLength = conn.getContentLength();
                if (code >= 200 && code < 300) {
                    // Only 2xx bodies report download progress; error bodies are read without a
                    // listener.
                    response.body = readBody(conn.getInputStream(), conn.getContentType(), conn.getContentLength(), downloadListener);
                } else {
                    String text = readText(conn.getErrorStream(), conn.getContentType());
                    // On an error status, both body and error carry the error text, which is empty
                    // when there is no error stream.
                    response.body = text;
                    response.error = new HttpError(code, text);
                }
            } catch (IOException e) {
                response.error = new HttpError(CODE_NETWORK, e);
            } finally {
                request.endTime = System.currentTimeMillis();
                HttpURLConnection c = conn;
                // Disconnects on every outcome. For a canceled Call, this may follow the
                // disconnect already done by cancel.
                if (c != null) c.disconnect();
            }
            return response;
        }
    }

    /**
     * Writes in 8 KB chunks and reports progress after each one. Because the loop is do-while, an
     * empty payload writes zero bytes and reports (0, 0, true) once. A 20000-byte payload reports
     * 8192, 16384 and 20000, with done set only on the last.
     */
    private static void writeBody(OutputStream out, byte[] payload, ProgressCallback progressCallback) throws IOException {
        int total = payload.length;
        int off = 0;
        do {
            int n = Math.min(8192, total - off);
            out.write(payload, off, n);
            off += n;
            if (progressCallback != null) {
                progressCallback.onProgress(off, total, off >= total);
            }
        } while (off < total);
        out.flush();
    }

    private static String readBody(InputStream in, String contentType, long total, DownloadProgressListener listener) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        copy(in, buf, total, listener);
        // Decodes with the charset named in the content type, or UTF-8 otherwise. An unknown
        // charset name throws UnsupportedEncodingException, which is an IOException and so becomes
        // a CODE_NETWORK error.
        return new String(buf.toByteArray(), charsetOf(contentType));
    }

    private static String readText(InputStream in, String contentType) throws IOException {
        // Some error responses have no error stream; that case gives an empty string.
        if (in == null) return "";
        return readBody(in, contentType, -1, null);
    }

    private static void copy(InputStream in, OutputStream out, long total, DownloadProgressListener listener) throws IOException {
        try {
            byte[] b = new byte[8192];
            long read = 0;
            int n;
            while ((n = in.read(b)) != -1) {
                out.write(b, 0, n);
                read += n;
                // Intermediate reports never say done; total is -1 when the length is unknown.
                if (listener != null) listener.onProgress(read, total, false);
            }
            out.flush();
            // The final report replaces an unknown total with bytes read, so 5000 bytes with total
            // -1 reports (5000, 5000, true).
            if (listener != null) listener.onProgress(read, total < 0 ? read : total, true);
        } finally {
            // Closes only the input; the output belongs to the caller.
            closeQuietly(in);
        }
    }

    private static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("charset=")) {
                    // Takes the text after "charset=" with quotes stripped, so a content type of
                    // text/html; charset="gbk" yields gbk.
                    return p.substring(8).replace("\"", "").trim();
                }
            }
        }
        return "UTF-8";
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
