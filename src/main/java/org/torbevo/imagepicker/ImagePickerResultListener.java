/*
 * Receives the picker's result inside PhotoListActivity. It appends the first returned path to the
 * selection as a new ThumbModel and passes that path to updateGallery. It then finishes the
 * activity with the selection as JSON in the extra "data", the same form ImagePicker reads for
 * code 4.
 */
package org.torbevo.imagepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.model.ThumbModel;

class ImagePickerResultListener implements ImagePicker.OnFinishListener{
    final PhotoListActivity activity;

    ImagePickerResultListener(PhotoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(List<ThumbModel> list) {
        // A null or empty list leaves the activity open and the selection unchanged.
        if(CoreUtils.isNotEmpty(list)){
            activity.mFileName = list.get(0).path;
            if(activity.mFileName != null){
                ThumbModel model = new ThumbModel();
                model.path = activity.mFileName;
                activity.mSelectedAlbumData.add(model);
                activity.updateGallery(activity.mFileName);
            }
            // RESULT_OK is set only when something is selected. In every case the activity
            // finishes after a non-empty list.
            if (activity.mSelectedAlbumData != null && activity.mSelectedAlbumData.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("data", JsonUtils.toJsonString(activity.mSelectedAlbumData));
                activity.setResult(Activity.RESULT_OK, intent);
            }
            activity.finish();
        }
    }
}
