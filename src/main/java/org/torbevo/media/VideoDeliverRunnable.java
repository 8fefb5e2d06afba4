/*
 * Main-looper task run after a completed video scan; passes the scanner's folders and items
 * fields, in that order, to any callback.
 */
package org.torbevo.media;

class VideoDeliverRunnable implements Runnable {
    final VideoScanThread scanner;

    VideoDeliverRunnable(VideoScanThread scanner) {
        this.scanner = scanner;
    }

    public void run() {
        MediaScanner.ScanCallback callback;
        if ((callback = this.scanner.callback) != null) {
            callback.onScanned(this.scanner.folders, this.scanner.items);
        }

    }
}
