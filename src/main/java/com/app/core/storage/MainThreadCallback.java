/*
 * Receives upload events on any thread and posts each one to the handler as a small Runnable that
 * calls the wrapped callback. With the main-looper handler that OssFacade builds, user callbacks
 * run on the UI thread in the order they were posted.
 */
package com.app.core.storage;

import android.os.Handler;

final class MainThreadCallback implements UploadCallback {

    final Handler handler;
    final EmptyUploadCallback callback;

    MainThreadCallback(Handler handler, EmptyUploadCallback callback){
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String key) {
        handler.post(new SuccessRunnable(this, key));
    }

    @Override
    public void onProgress(String key, int progress) {
        handler.post(new ProgressRunnable(this, key, progress));
    }

    @Override
    public void onComplete(String msg1, String msg2) {
        handler.post(new MessageRunnable(this, msg1, msg2));
    }

    @Override
    public void onMessage(String msg) {
        handler.post(new FailureRunnable(this, msg));
    }
}
