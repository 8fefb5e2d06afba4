/*
 * Receives scanned media, appends the thumbnails to the video list activity's list, then
 * invalidates its adapter so the grid redraws.
 */
package org.torbevo.imagepicker;

import java.util.List;

import org.torbevo.media.MediaScanner;
import org.torbevo.model.AlbumFolderModel;
import org.torbevo.model.ThumbModel;

class VideoLoadCallback implements MediaScanner.ScanCallback {
    final VideoListActivity activity;

    VideoLoadCallback(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanned(List<AlbumFolderModel> albumFolderModels, List<ThumbModel> thumbModels) {
        // A null list leaves the current items unchanged, but the adapter is still invalidated
        // below.
        if (thumbModels != null) {
            activity.mVideoList.addAll(thumbModels);
        }

        activity.mAdapter.notifyDataSetInvalidated();
    }
}
