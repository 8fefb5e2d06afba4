/*
 * Image-tap handler for the browser that opens the save-action list dialog for the tapped image
 * view.
 */
package com.melrimex.en.ui.photo;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.torbevo.image.photo.listener.OnImageClickListener;

final class ImageClickOpener implements OnImageClickListener {

    @Override
    public void onImageClick(FragmentActivity activity, ImageView view, int position, String url) {

        //点击图片后显示自定义列表Dialog
        ImageBrowserLauncher.showImageActions(activity, view);

    }
}
