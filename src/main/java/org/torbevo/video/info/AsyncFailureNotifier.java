/*
 * A Runnable posted to the task's handler. It reports a failed media read to the task's callback
 * with null info and the exception, and is skipped if there is no callback.
 */
package org.torbevo.video.info;

class AsyncFailureNotifier implements Runnable {
    final AsyncInfoTask loader;
    final Exception error;

    AsyncFailureNotifier(AsyncInfoTask loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    public void run() {
        InfoCallback callback = loader.callback;
        if (callback != null) {
            callback.onResult(false, null, error);
        }
    }

}
