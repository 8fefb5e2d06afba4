/*
 * Handles the video-source choice. Item 0 starts video capture, and every other index opens the
 * video list, so no choice is ignored.
 */
package com.melrimex.en.ui.feedback;

import com.app.core.prompt.ListDialog;

class VideoSourceDialogListener implements ListDialog.OnItemSelectedCallback {
    final BaseMediaEditActivity activity;

    VideoSourceDialogListener(BaseMediaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String item, int which) {
        if (which == 0) {
            activity.imagePicker.startVideoCapture(activity.getActivity());
        } else {
            activity.imagePicker.startVideoList(activity.getActivity());
        }
    }
}
