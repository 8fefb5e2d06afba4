/*
 * Turns the row picked in the avatar source dialog into a call on the activity's image picker: row
 * 0 opens the gallery and row 1 the camera.
 */
package com.melrimex.en.ui.common;

import com.app.core.prompt.ListDialog;

class AvatarSourceListener implements ListDialog.OnItemSelectedCallback {
    final UserInfoStudentActivity activity;

    AvatarSourceListener(UserInfoStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String content, int index) {
        // Any index other than 0 or 1 does nothing.
        if (index == 0) {
            this.activity.imagePicker.startGalleryPick(this.activity.getActivity());
        } else if (index == 1) {
            this.activity.imagePicker.startImageCapture(this.activity.getActivity());
        }
    }
}
