/*
 * Wraps an OSS SDK client with two upload paths. putObjectAsync sends a local file and reports
 * progress and completion through callbacks. putObject sends a byte array and waits for the
 * service's answer. Both enable a CRC64 check and add server callback parameters only when
 * callbackUrl is set.
 */
package com.app.core.storage;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.util.Map;

import org.torbevo.JsonUtils;

public class OssUploader {

    public OSS client;
    String baseUrl;
    String callbackUrl;

    public OssUploader(OSS client, String baseUrl) {
        this.client = client;
        this.baseUrl = baseUrl;
    }

    /**
     * 异步上传
     */
    public void putObjectAsync(String bucket, String objectName, String path, UploadCallback callback) {
        // 记录上传开始的时间
        long uploadStartTime = System.currentTimeMillis();
        String bucketName = bucket;
        String objectKey = objectName;
        String localFile = path;
        // An empty key, or a missing file below, ends the call with only a log warning, and the
        // callback receives nothing.
        if (objectKey.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }

        File file = new File(localFile);
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            return;
        }

        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, localFile);
        put.setCRC64(OSSRequest.CRC64Config.YES);

        if (callbackUrl != null) {
            Map<String, String> callbackMap = new AsyncCallbackParams(this);
            put.setCallbackParam(callbackMap);
        }
        put.setProgressCallback(new UploadProgressCallback(this, callback, objectKey));

        // The start time, callback and original object name go to PutObjectCompletedCallback,
        // which the SDK calls when the request finishes.
        client.asyncPutObject(put, new PutObjectCompletedCallback(this, uploadStartTime, callback, objectName));
    }

    /**
     * Runs the request on the calling thread and returns only after the SDK answers.
     */
    public boolean putObject(String bucket, String objectName, byte[] data) {
        String bucketName = bucket;
        String objectKey = objectName;
        if (objectKey.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return false;
        }

        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, data);
        put.setCRC64(OSSRequest.CRC64Config.YES);

        if (callbackUrl != null) {
            Map<String, String> callbackMap = new SyncCallbackParams(this);
            put.setCallbackParam(callbackMap);
        }

        try {
            OSSResult result = client.putObject(put);
            // Prints the status code, the key and the result as JSON to standard output.
            System.out.println("1111122233-1--" + result.getStatusCode() + "----" + objectName);
            System.out.println("1111122233-2--" + JsonUtils.toJsonString(result));
            System.out.println("1111122233-3------------------------------");
            // Only HTTP status 200 counts as success and any other status returns false. SDK and
            // other exceptions are rethrown wrapped in RuntimeException.
            if (result.getStatusCode() == 200) {
                return true;
            } else {
                return false;
            }
        } catch (ClientException e) {
            System.out.println("1111122233-4--" + e.getMessage());
            throw new RuntimeException(e);
        } catch (Exception e) {
            System.out.println("1111122233-5--" + e.getMessage());
            throw new RuntimeException(e);
        }
    }
}
