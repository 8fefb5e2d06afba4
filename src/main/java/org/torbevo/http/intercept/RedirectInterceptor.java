/*
 * Application interceptor that sends plain-http requests to a resolved address. When the chain
 * followed a 300 to 303 redirect to a new endpoint, it resolves that endpoint and sends the
 * request once more. https requests pass through untouched.
 */
package org.torbevo.http.intercept;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 重定向拦截器
 */
final class RedirectInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url =  request.url();
        String scheme = url.scheme();
        if("https".equalsIgnoreCase(scheme)){
            return chain.proceed(request);
        }
        Request newRequest = DnsInterceptor.rewriteRequest(url, request);
        Response response = chain.proceed(newRequest);

        // priorResponse is set when OkHttp followed a redirect further down the chain; only codes
        // 300, 301, 302 and 303 trigger the second pass.
        if(null!=response && response.priorResponse()!=null && (response.priorResponse().code()==300
                || response.priorResponse().code()==301
                || response.priorResponse().code()==302
                || response.priorResponse().code()==303)){
            // Example: on the first redirect lastUrl is null, so isSameUrl is false and the new
            // endpoint is resolved; a later redirect ending on that same endpoint is returned as
            // is.
            boolean isSameHost = DnsInterceptor.isSameUrl(response, DnsInterceptor.lastUrl);
            if(isSameHost){
                return response;
            }
            HttpUrl redirectUrl = response.request().url();
            DnsInterceptor.lastUrl = redirectUrl;
            response.close();
            // The result of this second request is returned without further checks.
            return chain.proceed(DnsInterceptor.rewriteRequest(redirectUrl, newRequest));
        }

        return response;
    }


}
