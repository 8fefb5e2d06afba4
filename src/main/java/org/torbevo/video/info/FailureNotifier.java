/*
 * Passes an InfoTask's exception to its callback as a failed result with null info. It makes no
 * call when the callback is null.
 */
package org.torbevo.video.info;

class FailureNotifier implements Runnable {
    final InfoTask loader;
    final Exception error;

    FailureNotifier(InfoTask loader, Exception error) {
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
