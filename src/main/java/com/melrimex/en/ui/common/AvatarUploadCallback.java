/*
 * Receives the result of the avatar upload started by TcUserInfoActivity.uploadImage, and hands
 * the uploaded URL back to that activity so it can be saved as the teacher's head picture.
 */
package com.melrimex.en.ui.common;

import android.widget.ImageView;

import com.melrimex.teacher.R;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;
import com.app.core.storage.AbstractUploadCallback;

class AvatarUploadCallback extends AbstractUploadCallback {

    final TcUserInfoActivity activity;

    AvatarUploadCallback(TcUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String finalUrl) {
        activity.submitAvatarInfo(finalUrl);

        ImageView iv_avatar = activity.id(R.id.iv_avatar);
    }

    @Override
    public void onProgress(String filePath, int percent) {

    }

    @Override
    public void onComplete(String path, String err) {
        // Closes every dialog on the activity, including the progress dialog that uploadImage
        // opened.
        DialogManager.dismissAll(activity.getActivity());
        ToastUtils.showAppToast("图片提交出错");
    }
}
