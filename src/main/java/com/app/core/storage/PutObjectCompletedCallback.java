/*
 * Receives the end of one asynchronous upload and turns it into a call on the app's
 * UploadCallback. One instance is built per upload with its object name and start time, so the
 * success log can show the elapsed milliseconds and the resulting address can be formed from the
 * uploader's baseUrl. A failure goes to onComplete with a one-line error text, never to onSuccess.
 */
package com.app.core.storage;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 异步上传结束：成功回调 onSuccess(baseUrl + objectName)，失败回调 onComplete(objectName, 错误信息)
 */
class PutObjectCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final OssUploader uploader;
    final long startTime;
    final UploadCallback callback;
    final String objectName;

    PutObjectCompletedCallback(OssUploader uploader, long startTime, UploadCallback callback, String objectName) {
        this.uploader = uploader;
        this.startTime = startTime;
        this.callback = callback;
        this.objectName = objectName;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        Log.d("PutObject", "UploadSuccess, " + (System.currentTimeMillis() - startTime) + "ms, " + objectName);
        // baseUrl and objectName are joined with no separator added, so a baseUrl ending in "/"
        // plus "img/a.png" gives that base followed directly by img/a.png.
        callback.onSuccess(uploader.baseUrl + objectName);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        String error;
        if (clientException != null) {
            // 本地异常，如网络异常
            error = clientException.getMessage();
        } else if (serviceException != null) {
            // 服务异常
            error = serviceException.getStatusCode() + " " + serviceException.getErrorCode() + " " + serviceException.getRawMessage();
        } else {
            // Neither exception is set, so onComplete still runs, with an empty error text.
            error = "";
        }
        Log.w("PutObject", "UploadFailure, " + objectName + ": " + error);
        callback.onComplete(objectName, error);
    }
}
