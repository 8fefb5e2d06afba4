/*
 * Upload listener for the answer video. It shows progress in the loading dialog, and on success
 * replaces the local answer with the stored key and remote URLs.
 */
package com.melrimex.en.ui.exam;

import com.melrimex.en.countdown.AppHelper;
import com.app.core.AppLog;
import com.app.core.prompt.ToastUtils;
import com.app.core.storage.EmptyUploadCallback;

class OssUploadCallback extends EmptyUploadCallback {
    final AnswerVideoSection owner;

    OssUploadCallback(AnswerVideoSection owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String key) {
        super.onSuccess(key);
        owner.loadingDialog.dismiss();
        AppLog.logCommon("oss上传文件成功--" + key);
        // The answer keeps the bare key, while thumbModel.path gets the full static URL and thumb
        // gets a snapshot URL built from that path.
        owner.question.getAnswerQuestion().setAnswerContent(key);
        owner.thumbModel.path = AppHelper.buildStaticUrl(key);
        owner.thumbModel.thumb = AppHelper.buildVideoSnapshotUrl(owner.thumbModel.path);
        owner.setupPlayers(false, true);

        owner.callback.onSelectionChanged( false);
    }


    @Override
    public void onProgress(String key, int percentage) {
        super.onProgress(key, percentage);
        owner.loadingDialog.setTitle("正在上传：" + percentage + "%");
    }

    @Override
    public void onComplete(String key, String error) {
        super.onComplete(key, error);
        owner.loadingDialog.dismiss();
        AppLog.logCommon("oss上传文件失败--" + key);
        ToastUtils.showAppToast("上传文件失败");
    }
}
