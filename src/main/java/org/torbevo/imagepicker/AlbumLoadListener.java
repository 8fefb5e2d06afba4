/*
 * Takes the media scan result and appends the thumbnails to the activity's mAlbumData. It stores
 * the raw list and the folders, lets handleAlbumData process them, and then invalidates the grid.
 * When no album data is present, one type-4 entry is inserted, so the grid shows at least that
 * cell.
 */
package org.torbevo.imagepicker;

import java.util.List;

import org.torbevo.media.MediaScanner;
import org.torbevo.model.AlbumFolderModel;
import org.torbevo.model.ThumbModel;

class AlbumLoadListener implements MediaScanner.ScanCallback {

    final PhotoListActivity activity;

    AlbumLoadListener(PhotoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanned(List<AlbumFolderModel> folders, List<ThumbModel> data) {
        if(data != null) {
            activity.mAlbumData.addAll(data);
        }
        // mTempAlbumData keeps the list exactly as delivered, including null, while mAlbumData
        // only gains non-null data.
        activity.mTempAlbumData = data;
        activity.mFolders = folders;

        activity.handleAlbumData();

        activity.mGridAdapter.setAddPath(false);
        if (activity.mAlbumData.size() == 0) {
            ThumbModel captureModel = new ThumbModel();
            captureModel.type = 4;
            activity.mAlbumData.add(0, captureModel);
        }
        activity.mGridAdapter.notifyDataSetInvalidated();
    }
}
