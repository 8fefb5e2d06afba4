/*
 * Delivers one progress event, made of the object key and a whole percent, to the wrapped
 * callback's onProgress on MainThreadCallback's handler thread.
 */
package com.app.core.storage;

class ProgressRunnable implements Runnable {

    final MainThreadCallback owner;
    final String key;
    final int progress;

    ProgressRunnable(MainThreadCallback owner, String key, int progress){
        this.owner = owner;
        this.key = key;
        this.progress = progress;
    }

    @Override
    public void run() {
        owner.callback.onProgress(key, progress);
    }
}
