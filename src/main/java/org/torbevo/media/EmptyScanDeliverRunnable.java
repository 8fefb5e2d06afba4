/*
 * Posted to the main looper when the image query yields no cursor; passes the still-empty folders
 * and thumbs to any callback.
 */
package org.torbevo.media;

class EmptyScanDeliverRunnable implements Runnable {
    final ImageScanThread scanner;

    EmptyScanDeliverRunnable(ImageScanThread scanner){
        this.scanner = scanner;
    }

    @Override
    public void run() {
        MediaScanner.ScanCallback callback;
        if ((callback = this.scanner.callback) != null) {
            callback.onScanned(this.scanner.folders, this.scanner.thumbs);
        }
    }
}
