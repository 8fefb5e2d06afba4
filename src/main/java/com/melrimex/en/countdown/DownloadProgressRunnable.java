/*
 * Carries one progress report's values from the reporting thread to the main thread, where run
 * hands them unchanged to the owner's show method.
 */
package com.melrimex.en.countdown;

/**
 * One progress report, shown on the main thread.
 */
class DownloadProgressRunnable implements Runnable {
    final DownloadProgressListener owner;
    final long bytesRead;
    final long totalBytes;
    final boolean done;

    DownloadProgressRunnable(DownloadProgressListener owner, long bytesRead, long totalBytes, boolean done) {
        this.owner = owner;
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
        this.done = done;
    }

    @Override
    public void run() {
        owner.show(bytesRead, totalBytes, done);
    }
}
