package com.app.core.storage;

/**
 * OSS上传回调
 *
 */
public interface UploadCallback {
    /**
     * 上传成功的回调
     */
    void onSuccess(String key);
    /**
     * 上传过程的进度回调
     */
    void onProgress(String objectName, int progress);
    /**
     * 上传完成
     */
    void onComplete(String msg1, String msg2);
    /**
     * 上传消息
     */
    void onMessage(String msg);
}
