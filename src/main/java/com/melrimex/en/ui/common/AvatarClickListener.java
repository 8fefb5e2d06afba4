/*
 * Handles a tap on the avatar image by creating a picker tied to the tapped view and then asking
 * the user where the new picture should come from.
 */
package com.melrimex.en.ui.common;

import android.view.View;
import android.widget.ImageView;

import com.app.core.UICallback;
import org.torbevo.imagepicker.ImagePicker;

class AvatarClickListener extends UICallback {
    final UserInfoParentActivity activity;
    final ImageView avatarView;
    AvatarClickListener(UserInfoParentActivity activity, ImageView avatarView){
        this.activity = activity;
        this.avatarView = avatarView;
    }

    @Override
    public void onClick(View view) {
        // The picker is stored on the activity before the chooser opens because
        // OperateChooseCallback and onActivityResult both read activity.imagePicker.
        activity.imagePicker = ImagePicker.newInstance(true, new AvatarPickCallback(this));
        activity.showOperateChooseDialog(activity.getActivity());
    }
}
