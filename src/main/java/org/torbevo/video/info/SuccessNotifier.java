/*
 * Runs on the handler's thread and passes an InfoTask's VideoInfo to its callback as a success. It
 * does nothing if the callback is null.
 */
package org.torbevo.video.info;

class SuccessNotifier implements Runnable {
    final InfoTask loader;
    final VideoInfo info;

    SuccessNotifier(InfoTask loader, VideoInfo info) {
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
