/*
 * App-supplied hook that adjusts the shared client builder once and each outgoing request builder.
 */
package org.torbevo.http;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public interface OkHttpConfigurator {
    void configure(OkHttpClient.Builder builder);

    void configure(Request.Builder builder);
}
