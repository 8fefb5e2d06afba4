/*
 * Main-looper task for a video query with no cursor; passes the scanner's unfilled folders and
 * items fields to any callback.
 */
package org.torbevo.media;

class VideoEmptyDeliverRunnable implements Runnable {
    final VideoScanThread scanner;

    VideoEmptyDeliverRunnable(VideoScanThread scanner) {
        this.scanner = scanner;
    }

    public void run() {
        MediaScanner.ScanCallback callback;
        if ((callback = this.scanner.callback) != null) {
            callback.onScanned(this.scanner.folders, this.scanner.items);
        }

    }
}
