/*
 * Implements every UploadCallback method as a no-op, so subclasses override only the events they
 * need. OssFacade.putObjectAsync takes this type.
 */
package com.app.core.storage;

/**
 * OSS上传回调
 *
 */
public class EmptyUploadCallback implements UploadCallback {
    @Override public void onSuccess(String key) {
    }
    @Override public void onProgress(String key, int progress) {
    }
    @Override public void onComplete(String msg1, String msg2) {
    }
    @Override public void onMessage(String msg) {
    }
}
