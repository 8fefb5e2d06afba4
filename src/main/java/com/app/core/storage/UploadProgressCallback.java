/*
 * Turns SDK byte counts into a whole percent for one object and sends it to the callback twice: as
 * an onProgress value and as an onMessage text.
 */
package com.app.core.storage;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

class UploadProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    final OssUploader uploader;
    final UploadCallback callback;
    final String objectName;

    UploadProgressCallback(OssUploader uploader, UploadCallback callback, String objectName){
        this.uploader = uploader;
        this.callback = callback;
        this.objectName = objectName;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        // The division is done in long arithmetic and truncates, so 1023 of 2048 bytes gives 49. A
        // totalSize of 0 throws ArithmeticException.
        int progress = (int) (currentSize * 100 / totalSize);
        callback.onProgress(objectName, progress);
        // Through AbstractUploadCallback this text is dropped, while the onProgress value above
        // still arrives.
        callback.onMessage("上传进度: " + progress + "%");
    }
}
