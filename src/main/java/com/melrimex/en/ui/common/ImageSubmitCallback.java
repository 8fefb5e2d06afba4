/*
 * Tracks a file upload for the student activity. A finished upload passes its URL to
 * activity.submit, progress is ignored, and onComplete closes all dialogs and shows an error
 * toast.
 */
package com.melrimex.en.ui.common;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;
import com.app.core.storage.AbstractUploadCallback;

class ImageSubmitCallback extends AbstractUploadCallback {
    final UserInfoStudentActivity activity;

    ImageSubmitCallback(UserInfoStudentActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onSuccess(String url) {
        activity.submit(url);
    }

    @Override
    public void onProgress(String url, int progress) {

    }

    @Override
    public void onComplete(String url, String msg) {
        DialogManager.dismissAll(activity.getActivity());
        ToastUtils.showAppToast("图片提交出错");
    }
}
