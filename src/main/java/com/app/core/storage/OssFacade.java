/*
 * Keeps one process-wide OssUploader and offers static upload calls on it. createClient builds the
 * SDK client from plain access-key credentials and caches it only when construction succeeds. The
 * upload methods call createClient again with the last recorded arguments, so a successful client
 * is reused and a failed one is retried. putObjectAsync reports through callbacks posted to the
 * main thread, while putObject returns a boolean.
 */
package com.app.core.storage;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

import com.app.core.AppLog;

import org.torbevo.AppContextHolder;

/**
 * OSS上传助手
 *
 */
public class OssFacade {

    private static OssUploader client;
    /** The arguments of the last createClient call, so an upload can retry a failed creation. */
    private static String lastKeyId, lastKeySecret, lastEndPoint;
    static PathMapper logger;

    public static OssUploader createClient(String accessKeyId, String accessKeySecret, String endPoint){
        // Once a client is cached, later arguments are ignored, so new credentials or a new
        // endpoint take no effect.
        if(client != null){
            return client;
        }
        lastKeyId = accessKeyId;
        lastKeySecret = accessKeySecret;
        lastEndPoint = endPoint;
        new FederationCredentialProvider();

        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);

        ClientConfiguration conf = new ClientConfiguration();
        // 连接超时
        conf.setConnectionTimeout(5 * 1000);
        // socket超时
        conf.setSocketTimeout(5 * 1000);
        // 最大并发请求数
        conf.setMaxConcurrentRequest(1);
        // 失败后最大重试次数
        conf.setMaxErrorRetry(1);

        OSSClient osslClient = null;
        try {
            osslClient = new OSSClient(AppContextHolder.getContext(), endPoint, credentialProvider, conf);
        } catch (Exception e) {
            AppLog.logCommonError(e, "oss初始化失败");
        }
        // The uploader is returned even when construction failed, wrapping a null client and an
        // empty baseUrl. putObjectAsync checks for that null client.
        OssUploader uploader = new OssUploader(osslClient, "");
        if (osslClient != null) {
            client = uploader;
        }

        return uploader;
    }

    public static void setLogger(PathMapper logger) {
        OssFacade.logger = logger;
    }

    /**
     * 异步上传,回调在主线程
     */
    public static void putObjectAsync(String bucket, String objectKey, String filePath, EmptyUploadCallback callback){
        Handler mainHandler = new Handler(Looper.getMainLooper());
        MainThreadCallback mainThreadCallback = new MainThreadCallback(mainHandler, callback);
        // createClient must have run first. A client that failed then is created again here.
        OssUploader uploader = createClient(lastKeyId, lastKeySecret, lastEndPoint);
        if (uploader.client == null) {
            // Failure is reported as onComplete with the object key and an error text, posted to
            // the main thread like every other event.
            mainThreadCallback.onComplete(objectKey, "oss初始化失败");
            return;
        }
        uploader.putObjectAsync(bucket, objectKey, filePath,mainThreadCallback);
    }

    /**
     * 同步上传
     */
    public static boolean putObject(String bucket, String objectKey, byte[] data){
        // Blocks until the upload ends. Exceptions wrapped by OssUploader.putObject reach the
        // caller as RuntimeException.
        return createClient(lastKeyId, lastKeySecret, lastEndPoint).putObject(bucket, objectKey, data);
    }
}
