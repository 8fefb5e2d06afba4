/*
 * Handles the capture-or-gallery dialog. Position 0 starts video capture and any other position
 * opens the video list; imagePicker must already be set.
 */
package com.melrimex.en.ui.exam;

import com.app.core.prompt.ListDialog;

class ListDialogClickListener implements ListDialog.OnItemSelectedCallback {
    final AnswerVideoSection owner;

    ListDialogClickListener(AnswerVideoSection owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(String text, int position) {
        if (position == 0) {//拍照
            owner.imagePicker.startVideoCapture(owner.getActivity());
        } else {//从相册中选择
            owner.imagePicker.startVideoList(owner.getActivity());
        }
    }
}
