/*
 * Receives the picker result for the avatar. It takes the path of the first image, shows it in the
 * avatar view at once and starts its upload through the activity.
 */
package com.melrimex.en.ui.common;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.imagepicker.ImagePicker;
import org.torbevo.model.ThumbModel;

class ImagePickFinishListener implements ImagePicker.OnFinishListener {
    final AvatarClickListener2 holder;

    ImagePickFinishListener(AvatarClickListener2 listener) {
        this.holder = listener;
    }

    @Override
    public void onFinish(List<ThumbModel> thumblist) {
        // An empty list leaves the avatar and the upload untouched.
        if (CoreUtils.isNotEmpty(thumblist)) {
            String path = thumblist.get(0).path;
            ImageLoader.load(holder.activity.getActivity(), holder.avatarView, path);
            holder.activity.uploadImage(path);
        }
    }
}
