/*
 * Error value with a numeric code, a message and optionally the throwable behind it; toString
 * returns only the message.
 */
package org.torbevo.http.callback;

public class HttpError {

    public int code;
    public String message;
    public Throwable cause;

    public HttpError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public HttpError(int code, Throwable e){
        this.code = code;
        this.cause = e;
        // The message is copied from the throwable and may be null.
        this.message = e.getMessage();
    }

    @Override
    public String toString() {
        return message;
    }
}
