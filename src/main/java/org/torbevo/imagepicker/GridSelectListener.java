/*
 * Toggles a thumbnail's selection when it is tapped. The image is first vetted by
 * PickerUtils.checkImageValidity, then added to or removed from mSelectedAlbumData under the
 * mMaxCount limit. The grid and the completion view are refreshed afterwards. With mMaxCount 1, a
 * new pick replaces the previous one instead of being refused.
 */
package org.torbevo.imagepicker;

import com.app.core.prompt.ToastUtils;

import org.torbevo.media.PickerUtils;
import org.torbevo.model.ThumbModel;

class GridSelectListener implements ImgGridViewAdapter.OnImgSelectedListener {
    final PhotoListActivity activity;

    GridSelectListener(PhotoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImgSelected(ThumbModel model) {
        if (model == null) {
            return;
        }
        int valid = PickerUtils.checkImageValidity(model.path);
        // Any nonzero result rejects the image with a toast and leaves the selection untouched.
        // The results 4 and 5 each choose their own message, and the "20" is joined between the
        // two strings of the first one.
        if (valid != 0) {//判断选择的照片是否有效
            String msg = "";
            if (valid == 4) {
                msg = activity.getString(R.string.picker_not_supportupload)
                        + "20"
                        + activity
                        .getString(R.string.picker_mb_gifpic);
            } else if (valid == 5) {
                msg = activity
                        .getString(R.string.picker_not_supportupload1280);
            } else {
                msg = activity.getString(R.string.picker_useless_pic);
            }
            ToastUtils.showAppToast(msg);
            return;
        }

        // The toggle branch runs while there is room, or always in single-pick mode. For example,
        // with mMaxCount 3 and three photos selected, a tap can only deselect an already selected
        // model or show the limit toast.
        if (activity.mSelectedAlbumData.size() < activity.mMaxCount || activity.mMaxCount == 1) {
            model.setSelect(!model.isSelect());
            if (model.isSelect()) {
                // In single-pick mode every earlier choice is unmarked and dropped, so the list
                // ends up holding just this model.
                if (activity.mMaxCount == 1) {
                    for (ThumbModel m : activity.mSelectedAlbumData) {
                        m.setSelect(false);
                    }
                    activity.mSelectedAlbumData.clear();
                    activity.mSelectedAlbumData.add(model);
                } else {
                    // The model is added only when hasPhoto(model) is false, so the same photo is
                    // not listed twice.
                    if (!activity.hasPhoto(model)) {
                        activity.mSelectedAlbumData.add(model);
                    }
                }
            } else {
                // hasPhoto(model, -1) yields the index of the match, with -1 meaning it was not
                // found, so only a listed photo is removed.
                int delIndex = activity.hasPhoto(model, -1);
                if (delIndex != -1) {
                    activity.mSelectedAlbumData.remove(delIndex);
                    activity.completeViewUpdate();
                }
            }
        } else if (model.isSelect()) {
            model.setSelect(false);
            int index = activity.hasPhoto(model, -1);
            if (index != -1) {
                activity.mSelectedAlbumData.remove(index);
            }
        } else {
            ToastUtils.showMessage(activity.getString(R.string.picker_max_pic, activity.mMaxCount));
        }
        activity.mGridAdapter.notifyDataSetChanged();
        activity.completeViewUpdate();
    }
}
