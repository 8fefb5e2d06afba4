/*
 * Upload callback for one file in a sequential chain. Each success rewrites the thumb to the
 * returned object key and marks it remote. It then starts the next upload or, after the last file,
 * submits the form.
 */
package com.melrimex.en.ui.feedback;

import com.app.core.AppLog;
import com.app.core.prompt.ToastUtils;
import com.app.core.storage.EmptyUploadCallback;

import org.torbevo.model.ThumbModel;

class OssUploadCallback extends EmptyUploadCallback {
    final BaseMediaEditActivity activity;
    final ThumbModel model;
    final int index;
    final int count;

    OssUploadCallback(BaseMediaEditActivity activity, ThumbModel model, int index, int count) {
        this.activity = activity;
        this.model = model;
        this.index = index;
        this.count = count;
    }

    @Override
    public void onSuccess(String objectKey) {
        super.onSuccess(objectKey);
        AppLog.logCommon("oss上传文件成功--" + objectKey);
        //切换成远程模式
        model.path = objectKey;
        model.remote = true;
        // Example: with count 3, index 0 calls uploadFilesToOss(3, 1), index 1 calls
        // uploadFilesToOss(3, 2), and index 2 calls submit(true).
        if (index == count - 1) {
            activity.submit(true);
        } else {
            activity.uploadFilesToOss(count, index + 1);
        }
    }

    @Override
    public void onComplete(String objectKey, String message) {
        super.onComplete(objectKey, message);
        // This path dismisses the progress dialog and reports a failure without starting another
        // upload, which ends the chain.
        activity.videoProcessDialog.dismiss();
        AppLog.logCommon("oss上传文件失败--" + objectKey);
        ToastUtils.showAppToast("上传文件失败");
    }
    @Override
    public void onProgress(String objectKey, int progress) {
        super.onProgress(objectKey, progress);
        AppLog.logCommon("oss上传文件进行中--" + progress);
        // Progress 42 sets the dialog title to "正在上传：42%".
        activity.videoProcessDialog.setTitle("正在上传：" + progress + "%");
    }
}
