/*
 * Click handler for the browser's more icon. It takes the activity and image view currently held
 * by ImageBrowser and opens the action dialog.
 */
package com.melrimex.en.ui.photo;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.torbevo.image.photo.ImageBrowser;

final class ShowListDialogClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        FragmentActivity currentActivity = ImageBrowser.getCurrentActivity();
        ImageView currentImageView = ImageBrowser.getCurrentImageView();
        // If either value is absent, the tap is ignored and no dialog appears.
        if (currentImageView != null && currentActivity != null) {
            ImageBrowserLauncher.showImageActions(currentActivity, currentImageView);//调用显示自定义列表Dialog的工具类方法
        }
    }
}
