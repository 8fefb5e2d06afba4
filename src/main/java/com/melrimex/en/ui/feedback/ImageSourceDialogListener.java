/*
 * Handles the image-source choice. Item 0 opens the photo list, limited to the wrapper's remaining
 * slot count. Item 1 starts camera capture, and any other index is ignored.
 */
package com.melrimex.en.ui.feedback;

import com.app.core.prompt.ListDialog;

class ImageSourceDialogListener implements ListDialog.OnItemSelectedCallback {
    final BaseMediaEditActivity activity;

    ImageSourceDialogListener(BaseMediaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String item, int which) {
        if (which == 0) {
            activity.imagePicker.startPhotoList(activity.getActivity(), activity.addWrapper.getRemainingCount());
        } else if (which == 1) {
            activity.imagePicker.startImageCapture(activity.getActivity());
        }
    }

}
