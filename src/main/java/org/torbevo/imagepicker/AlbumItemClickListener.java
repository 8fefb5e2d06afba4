/*
 * Handles taps on PhotoListActivity's album grid. A tap on the type-4 entry opens capture unless
 * the selection is already full. A tap on any other entry goes to scanAlbum with that entry's
 * index in mAlbumData.
 */
package org.torbevo.imagepicker;

import android.view.View;
import android.widget.AdapterView;

import com.app.core.prompt.ToastUtils;

import org.torbevo.model.ThumbModel;

class AlbumItemClickListener implements AdapterView.OnItemClickListener{
    final PhotoListActivity activity;

    AlbumItemClickListener(PhotoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The model is read back from mGridView by position, and a null item ends the handler
        // without any feedback.
        ThumbModel thumbModel = (ThumbModel) activity.mGridView.getItemAtPosition(position);
        if (thumbModel == null) {
            return;
        }
        if (thumbModel.type == 4) {
            // For example, with mMaxCount 9 and nine photos already selected, the toast shows the
            // limit and capture is not started.
            if (activity.mSelectedAlbumData.size() >= activity.mMaxCount) {
                ToastUtils.showMessage(activity.getString(R.string.picker_max_pic, activity.mMaxCount));
                return;
            }
            activity.startPhotoActivity();
        } else {
            // the grid has no camera cell in front (setAddPath(false)), so the index is looked up
            activity.scanAlbum(activity.mAlbumData.indexOf(thumbModel));
        }
    }
}
