/*
 * Handles a tap on the student avatar by creating a new image picker, storing it on the activity
 * and opening the source chooser dialog. The picker's finish listener receives this object.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.app.core.UICallback;

import org.torbevo.imagepicker.ImagePicker;
import org.torbevo.view.imageview.MyCircleImageView;

class AvatarClickListener2 extends UICallback {
    final UserInfoStudentActivity activity;
    final MyCircleImageView avatarView;

    AvatarClickListener2(UserInfoStudentActivity activity, MyCircleImageView avatar) {
        this.activity = activity;
        this.avatarView = avatar;
    }

    @Override
    public void onClick(View view) {
        // The picker has to be stored before the dialog opens, because AvatarSourceListener reads
        // activity.imagePicker when a row is chosen.
        this.activity.imagePicker = ImagePicker.newInstance(true, new ImagePickFinishListener(this));
        this.activity.showOperateChooseDialog(this.activity.getActivity());
    }
}
