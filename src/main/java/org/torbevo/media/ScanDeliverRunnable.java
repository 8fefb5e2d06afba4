/*
 * Main-looper task that gives a finished image scan's folders and thumbs to the scanner's
 * callback, skipping delivery if it is null.
 */
package org.torbevo.media;

class ScanDeliverRunnable implements Runnable {
    final ImageScanThread scanner;

    ScanDeliverRunnable(ImageScanThread scanner) {
        this.scanner = scanner;
    }

    public void run() {
        MediaScanner.ScanCallback callback;
        if ((callback = this.scanner.callback) != null) {
            callback.onScanned(this.scanner.folders, this.scanner.thumbs);
        }

    }
}
