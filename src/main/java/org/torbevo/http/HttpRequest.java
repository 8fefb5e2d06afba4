/*
 * Mutable, chainable description of one call: url, lowercase method name, body, headers, several
 * parameter maps and bookkeeping fields, built through create() and setters that each return the
 * same instance. HttpClient consumes pathParams and formParams and rewrites url in place, so after
 * sending, the request holds the final url.
 */
package org.torbevo.http;

import java.util.HashMap;
import java.util.Map;

import org.torbevo.http.callback.ResultCallback;

public class HttpRequest {
    public Map<String, String> params = new HashMap<>();
    public Map<String, String> pathParams = new HashMap<>();
    public Map<String, String> formParams = new HashMap<>();
    public Map<String, String> headers = new HashMap<>();
    public Map<String, String> attributes = new HashMap<>();
    public String url = "";
    public String method = "get";
    public String body = "";
    public String key;
    public boolean async = false;
    public ResultCallback<String> callback;

    public String tag;
    public long startTime;
    public long endTime;
    public long contentLength;
    public int retryCount;
    public String extra;

    /**
     * Private, so instances come only from create().
     */
    private HttpRequest() {

    }

    public static HttpRequest create() {
        return new HttpRequest();
    }

    public HttpRequest addParam(String key, String value) {
        // A null value is stored as "" here and in addPathParam and addFormParam, so a path
        // placeholder filled from these maps becomes empty rather than the text null.
        if (value == null) value = "";
        params.put(key, value);
        return this;
    }

    public HttpRequest addPathParam(String key, String value) {
        if (value == null) value = "";
        pathParams.put(key, value);
        return this;
    }

    public HttpRequest addFormParam(String key, String value) {
        if (value == null) value = "";
        formParams.put(key, value);
        return this;
    }

    public HttpRequest addHeader(String key, String value) {
        // Unlike the param adders, a null value is kept as is; the map is recreated if the public
        // field was set to null.
        if (headers == null) headers = new HashMap<>();
        headers.put(key, value);
        return this;
    }

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest get() {
        method = "get";
        return this;
    }

    public HttpRequest put() {
        method = "put";
        return this;
    }

    public HttpRequest post() {
        method = "post";
        return this;
    }

    public HttpRequest delete() {
        method = "delete";
        return this;
    }

    public HttpRequest setBody(String body) {
        this.body = body;
        return this;
    }

    /**
     * Same as the "content-type" header; the engine sends the body with it.
     */
    public HttpRequest setContentType(String contentType) {
        return addHeader("content-type", contentType);
    }

    public HttpRequest setCallback(ResultCallback<String> callback) {
        this.callback = callback;
        return this;
    }

    public HttpRequest setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public HttpRequest setKey(String key) {
        this.key = key;
        return this;
    }
}
