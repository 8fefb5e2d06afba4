/*
 * Turns a choice in TcUserInfoActivity's photo-source dialog into an imagePicker call: position 0
 * opens the gallery and position 1 opens the camera.
 */
package com.melrimex.en.ui.common;

import com.app.core.prompt.ListDialog;

class OperateChooseListener implements ListDialog.OnItemSelectedCallback {

    final TcUserInfoActivity activity;

    OperateChooseListener(TcUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String content, int position) {
        // Positions follow the order in which showOperateChooseDialog adds its two labels. Any
        // other position does nothing.
        if (position == 0) {
            // 从相册选择
            activity.imagePicker.startGalleryPick(this.activity.getActivity());
        } else if (position == 1) {
            //  拍照
            activity.imagePicker.startImageCapture(this.activity.getActivity());
        }
    }

}
