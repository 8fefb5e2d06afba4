/*
 * Handles the server's reply to saving a new head picture by closing open dialogs, then either
 * reloading the avatar from the uploaded object or showing a failure toast.
 */
package com.melrimex.en.ui.common;

import android.widget.ImageView;

import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.image.ImageLoader;

class AvatarUploadCallback2 extends ResultCallback<String> {
    final UserInfoParentActivity activity;
    final String image;

    AvatarUploadCallback2(UserInfoParentActivity activity, String image){
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String s) {
        // Dismissing first makes the progress dialog close on both success and failure.
        DialogManager.dismissAll(activity.getActivity());
        if(success){
            ImageView ivAvatar = activity.id(R.id.iv_avatar);
            // AppHelper.resolveMediaUrl turns the uploaded object name into a loadable URL; the
            // response body s is not read.
            ImageLoader.load(activity.getActivity(), ivAvatar, AppHelper.resolveMediaUrl(image));
        }else{
            ToastUtils.showMessage("头像修改失败");
        }
    }
}
