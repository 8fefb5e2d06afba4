/*
 * Front end that expands an HttpRequest's url and passes it to a pluggable HttpEngine, either
 * blocking (execute) or queued with the request's own callback (enqueue). setEngine must run
 * before any other call, because download, cancel, enqueue and execute all go straight to the
 * engine field. setEngine also links the engine back to this client. The setters return this for
 * chaining.
 */
package org.torbevo.http;

import java.io.File;

import org.torbevo.http.callback.DownloadProgressListener;
import org.torbevo.http.callback.ProgressCallback;
import org.torbevo.http.util.UrlBuilder;

public class HttpClient {
    public HttpEngine engine;
    public long connectTimeout = 30000L;
    public long readTimeout = 30000L;
    public long writeTimeout = 30000L;

    public static HttpClient create() {
        return new HttpClient();
    }

    public HttpResponse download(String url, File file, DownloadProgressListener downloadListener) {
        // Any existing file at the target is deleted first, so the engine starts from no file; a
        // null file skips this step.
        if (null != file && file.exists()) {
            file.delete();
        }
        HttpResponse ret = engine.download(url, file, downloadListener);
        return ret;
    }

    public HttpClient setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public HttpClient setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public HttpClient setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public HttpClient setEngine(HttpEngine engine) {
        this.engine = engine;
        engine.client = this;
        return this;
    }

    public void cancel(Object tag) {
        engine.cancel(tag);

    }

    public void enqueue(HttpRequest request) {
        enqueue(request, null, null);
    }

    public void enqueue(HttpRequest request, ProgressCallback progressCallback, DownloadProgressListener downloadListener) {
        //处理路径参数的问题
        if (request.pathParams.size() > 0) {
            // Each {key} placeholder is replaced with its value: url "/user/{id}/posts" with
            // pathParams id=7 becomes "/user/7/posts". request.url is rewritten in place.
            for (String key : request.pathParams.keySet()) {
                request.url = request.url.replace("{" + key + "}", "" + request.pathParams.get(key));
            }
        }
        //把表单参数拼接到url上，
        request.url = UrlBuilder.appendParams(request.url, request.formParams);

        // The result callback comes from the request itself, set earlier through setCallback.
        engine.enqueue(request, request.callback, progressCallback, downloadListener);
    }

    public HttpResponse execute(HttpRequest request) {
        return execute(request, null, null);
    }

    public HttpResponse execute(HttpRequest request, ProgressCallback progressCallback, DownloadProgressListener downloadListener) {
        //处理路径参数的问题
        if (request.pathParams.size() > 0) {
            // Same placeholder expansion as in enqueue, done before the blocking call.
            for (String key : request.pathParams.keySet()) {
                request.url = request.url.replace("{" + key + "}", "" + request.pathParams.get(key));
            }
        }
        //把表单参数拼接到url上，
        request.url = UrlBuilder.appendParams(request.url, request.formParams);

        HttpResponse ret = engine.execute(request, progressCallback, downloadListener);
        // Attaches the request, whose url now holds the expanded form, to the response.
        ret.request = request;
        return ret;
    }
}
