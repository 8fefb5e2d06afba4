/*
 * Added as a network interceptor, it runs for each network attempt, including followed redirects,
 * and fetches the configurator again from AppContextHolder every time before building and sending
 * the changed request.
 */
package org.torbevo.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.torbevo.AppContextHolder;

/**
 * 每个请求发出前交给全局配置修改
 */
final class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        OkHttpConfigurator networkListener = AppContextHolder.getInstance().getNetworkListener();
        networkListener.configure(builder);
        request = builder.build();
        Response response = chain.proceed(request);
        return response;
    }



}
