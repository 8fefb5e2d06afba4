/*
 * Lazily builds one OkHttp client builder that every caller shares, with 10-second timeouts, a
 * DNS-rewriting interceptor in debug mode, the app's configurator hook and a per-request network
 * interceptor.
 */
package org.torbevo.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.torbevo.AppContextHolder;
import org.torbevo.http.intercept.DnsInterceptor;

public class OkHttpClientProvider {
    public static boolean debug;
    static OkHttpClient.Builder client;

    public static synchronized OkHttpClient.Builder getClient() {
        if(client != null){
            return client;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                ;
        client = builder;
        // debug is read only on the first call, so it must be set before anything asks for the
        // client.
        if(debug){
            client.addInterceptor(DnsInterceptor.createInterceptor());
        }

        OkHttpConfigurator networkListener = AppContextHolder.getInstance().getNetworkListener();
        networkListener.configure(client);

        RequestInterceptor requestInterceptor = new RequestInterceptor();
        client.addNetworkInterceptor(requestInterceptor);
        return client;
    }
}
