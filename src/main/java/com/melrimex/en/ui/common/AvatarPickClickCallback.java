package com.melrimex.en.ui.common;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.app.core.UICallback;

import java.io.File;
import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.imagepicker.ImagePicker;
import org.torbevo.model.ThumbModel;

/**
 * Teacher avatar: a tap makes a new picker and shows the album/camera chooser; the picked image is
 * previewed at once and uploaded (as AvatarClickListener and AvatarPickCallback do for the parent).
 */
class AvatarPickClickCallback extends UICallback implements ImagePicker.OnFinishListener {
    final TcUserInfoActivity activity;
    final ImageView avatarView;

    AvatarPickClickCallback(TcUserInfoActivity activity, ImageView avatarView) {
        this.activity = activity;
        this.avatarView = avatarView;
    }

    @Override
    public void onClick(View view) {
        activity.imagePicker = ImagePicker.newInstance(true, this);
        activity.showOperateChooseDialog(activity.getActivity());
    }

    @Override
    public void onFinish(List<ThumbModel> selectedItems) {
        if (CoreUtils.isNotEmpty(selectedItems)) {
            String s = selectedItems.get(0).path;
            ImageLoader.load(activity.getActivity(), avatarView, Uri.fromFile(new File(s)).toString());
            activity.uploadImage(s);
        }
    }
}
