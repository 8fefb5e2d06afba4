/*
 * Reacts to the avatar source chooser: item 0 starts a gallery pick and item 1 starts camera
 * capture, both through the picker stored on the activity.
 */
package com.melrimex.en.ui.common;

import com.app.core.prompt.ListDialog;

class OperateChooseCallback implements ListDialog.OnItemSelectedCallback {
    final UserInfoParentActivity activity;
    OperateChooseCallback(UserInfoParentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String item, int position) {
        // Relies on AvatarClickListener having set activity.imagePicker before the dialog was
        // shown; any other position does nothing.
        if (position == 0) {
            activity.imagePicker.startGalleryPick(activity.getActivity());
        } else if (position == 1) {
            activity.imagePicker.startImageCapture(activity.getActivity());
        }
    }
}
