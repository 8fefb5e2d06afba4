/*
 * Receives the picker's selection, shows the chosen local file in the avatar view at once, and
 * then starts uploading that file through the activity.
 */
package com.melrimex.en.ui.common;

import android.net.Uri;

import java.io.File;
import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.imagepicker.ImagePicker;
import org.torbevo.model.ThumbModel;

class AvatarPickCallback implements ImagePicker.OnFinishListener {
    final AvatarClickListener clickListener;

    AvatarPickCallback(AvatarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFinish(List<ThumbModel> selectedItems) {
        // Only the first selected item is used; an empty selection leaves both the avatar view and
        // the server untouched.
        if (CoreUtils.isNotEmpty(selectedItems)) {
            String s = selectedItems.get(0).path;
            String finalUrl = Uri.fromFile(new File(s)).toString();
            ImageLoader.load(clickListener.activity.getActivity(), clickListener.avatarView, finalUrl);

            clickListener.activity.uploadImage(s);
        }
    }
}
