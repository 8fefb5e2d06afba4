/*
 * Receives the picker's result and stores it according to the activity's current mode: images are
 * appended to the grid wrapper, while a video replaces whatever thumbsd held. Results arriving in
 * any other mode are ignored.
 */
package com.melrimex.en.ui.feedback;

import java.util.List;

import org.torbevo.imagepicker.ImagePicker;
import org.torbevo.model.ThumbModel;

class FeedbackMediaPickListener implements ImagePicker.OnFinishListener {
    final BaseMediaEditActivity activity;

    FeedbackMediaPickListener(BaseMediaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(List<ThumbModel> thumbs) {
        if (activity.mode == BaseMediaEditActivity.MODE_IMAGE) {
            activity.addWrapper.addThumbs(thumbs);
            // null is passed because image mode only refreshes visibility and reads nothing from
            // the list.
            activity.onMediaPicked(null);
        } else if (activity.mode == BaseMediaEditActivity.MODE_VIDEO) {
            activity.thumbsd.clear();
            activity.thumbsd.addAll(thumbs);
            activity.onMediaPicked(activity.thumbsd);
        }
    }
}
