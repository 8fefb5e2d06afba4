/*
 * Engine call result: the sent request, an HttpError and the body text.
 */
package org.torbevo.http;

import org.torbevo.http.callback.HttpError;

public class HttpResponse {
    public HttpRequest request;
    public HttpError error;
    public String body;
}
