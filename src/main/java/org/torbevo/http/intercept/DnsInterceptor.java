/*
 * Helpers that resolve a request's host through the shared DnsManager resolver and send the
 * request straight to that address, plus the state the redirect interceptor uses to avoid
 * resolving the same endpoint again.
 */
package org.torbevo.http.intercept;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DnsInterceptor {

    /**
     * Endpoint of the last redirect target that was rewritten; static, so every interceptor
     * instance shares it.
     */
    static HttpUrl lastUrl;

    public static Interceptor createInterceptor() {
        return new RedirectInterceptor();
    }


    // 用解析出的地址替换域名，原域名放进 Host 头
    static Request rewriteRequest(HttpUrl oldUrl, Request oldRequest) throws IOException {
        String oldHost = oldUrl.host();
        com.qiniu.android.dns.DnsManager resolver = DnsManager.getResolver();
        final String[] hosts = resolver.query(oldHost);
        String newHost = null;
        // Only the first resolved address is used; with no answer the request goes out with its
        // url and headers unchanged.
        if(hosts!=null && hosts.length>0){
            newHost = hosts[0];
        }
        Request.Builder builder = oldRequest.newBuilder();
        if (!TextUtils.isEmpty(newHost)) {
            HttpUrl.Builder newBuilder = oldUrl.newBuilder();
            newBuilder.host(newHost);
            HttpUrl newUrl = newBuilder.build();
            builder.url(newUrl);
            // The originalUrl header receives the rewritten, address-based url string.
            builder.header("Host", oldHost);
            builder.header("originalUrl", newUrl.toString());
        }
        Request newRequest = builder.build();
        return newRequest;
    }


    // 主机、端口和协议都相同才算同一地址
    static boolean isSameUrl(Response response, HttpUrl lastUrl) {
        HttpUrl newOne = response.request().url();
        // A null lastUrl, as on the first redirect, always yields false.
        if(null!=newOne && lastUrl!=null){
            return newOne.host().equals(lastUrl.host()) && newOne.port()==lastUrl.port() && newOne.scheme().equals(lastUrl.scheme());
        }
        return false;
    }

}
