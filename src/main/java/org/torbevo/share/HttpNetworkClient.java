/*
 * Adapts one HttpClient, built once over a URLConnection engine, to NetworkClient; each method
 * blocks until its request ends.
 */
package org.torbevo.share;

import java.io.File;

import org.torbevo.http.HttpClient;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.HttpResponse;
import org.torbevo.http.engine.HttpEngine_UrlConnection;

/**
 * 给 ShareGlobal.init 用的网络层，走 org.torbevo.http。两个方法都是同步的，在子线程调用。
 */
public class HttpNetworkClient implements NetworkClient {

    private final HttpClient client = HttpClient.create().setEngine(HttpEngine_UrlConnection.create());

    /**
     * 失败(网络错误或非2xx)返回 null
     */
    @Override
    public String fetchText(String url) {
        HttpResponse response = client.execute(HttpRequest.create().get().setUrl(url));
        // Success is judged only by response.error being null; the body is returned as it came.
        return response.error == null ? response.body : null;
    }

    /**
     * 失败返回 null
     */
    @Override
    public File downloadFile(String url, String filePath) {
        File file = new File(filePath);
        HttpResponse response = client.download(url, file, null);
        // Returns the File made from the requested path, not one read back from the response.
        return response.error == null ? file : null;
    }
}
