/*
 * Completion callback for a MediaScannerConnection scan. It ignores both the path and the URI, so
 * nothing depends on the scan finishing.
 */
package org.torbevo.imagepicker;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener{
    final PhotoListActivity activity;

    MediaScanListener(PhotoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
