/*
 * A Runnable posted through the task's handler. It gives the read VideoInfo to the task's callback
 * with a null exception, and does nothing if the callback is null.
 */
package org.torbevo.video.info;

class AsyncSuccessNotifier implements Runnable {
    final AsyncInfoTask loader;
    final VideoInfo info;

    AsyncSuccessNotifier(AsyncInfoTask loader, VideoInfo info) {
        this.loader = loader;
        this.info = info;
    }

    public void run() {
        InfoCallback callback = loader.callback;
        if (callback != null) {
            callback.onResult(true, info, null);
        }
    }
}
