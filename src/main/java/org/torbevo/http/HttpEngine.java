/*
 * Contract that HttpClient delegates to: a blocking execute and a download that each return an
 * HttpResponse, an enqueue that reports through a ResultCallback, and cancel by tag. HttpClient
 * expands path and form params before calling execute or enqueue.
 */
package org.torbevo.http;

import java.io.File;

import org.torbevo.http.callback.DownloadProgressListener;
import org.torbevo.http.callback.ProgressCallback;
import org.torbevo.http.callback.ResultCallback;

public abstract class HttpEngine {
    /**
     * Set by HttpClient.setEngine; the engine reads the timeouts from it.
     */
    public HttpClient client;

    public abstract HttpResponse download(String url, File targetFile, DownloadProgressListener downloadListener);

    public abstract HttpResponse execute(HttpRequest request, ProgressCallback progressCallback, DownloadProgressListener downloadListener);

    public abstract void cancel(Object tag);

    public abstract void enqueue(HttpRequest request, ResultCallback<String> callback, ProgressCallback progressCallback, DownloadProgressListener downloadListener);


}
