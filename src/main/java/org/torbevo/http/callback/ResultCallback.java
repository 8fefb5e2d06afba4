/*
 * Single completion hook receiving the request, a success flag, any HttpError and a typed result.
 */
package org.torbevo.http.callback;

import org.torbevo.http.HttpRequest;

public abstract class ResultCallback<T> {
    public abstract void onResult(HttpRequest req, boolean success, HttpError error, T result);
}
