/*
 * Receives the outcome of uploading the avatar file; on success it passes the stored object name
 * to submitAvatar so the server saves it as the parent's head picture.
 */
package com.melrimex.en.ui.common;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;
import com.app.core.storage.AbstractUploadCallback;

class AvatarFileUploadCallback extends AbstractUploadCallback {
    final UserInfoParentActivity activity;
    AvatarFileUploadCallback(UserInfoParentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String objectName) {
        activity.submitAvatar(objectName);
    }

    @Override
    public void onProgress(String objectName, int progress) {

    }

    /**
     * Closes the progress dialog opened by uploadImage and shows a fixed error toast; errorMsg
     * itself is not displayed.
     */
    @Override
    public void onComplete(String objectName, String errorMsg) {
        DialogManager.dismissAll(activity.getActivity());
        ToastUtils.showAppToast("图片提交出错");
    }
}
