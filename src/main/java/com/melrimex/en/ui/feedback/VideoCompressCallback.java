/*
 * Drives the progress dialog during video compression. On success it points the thumb at the
 * compressed file, marks it compressed and resumes the upload through activity.upload(true). On
 * failure it shows a toast, logs and dismisses the dialog.
 */
package com.melrimex.en.ui.feedback;

import com.app.core.AppLog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.file.FileUtils;
import org.torbevo.model.ThumbModel;
import org.torbevo.video.compress.CompressListener;

class VideoCompressCallback implements CompressListener {

    final BaseMediaEditActivity activity;
    final ThumbModel model;

    VideoCompressCallback(BaseMediaEditActivity baseMediaEditActivity, ThumbModel model) {
        this.activity = baseMediaEditActivity;
        this.model = model;
    }

    @Override
    public void onStart() {
        activity.videoProcessDialog.setTitle("正在压缩..");
    }

    @Override
    public void onProgress(long total, long p) {
        AppLog.logCommon("compress 进度：" + p);
        // The title shows the progress value as an int percentage; the total argument is not used.
        activity.videoProcessDialog.setTitle("正在压缩：" + (int) p + "%");
    }

    @Override
    public void onSuccess(String filepath) {
        // A path ending in "_transcode" is moved to the same path without that text, and the model
        // gets the new path. For example, /x/a.mp4_transcode becomes /x/a.mp4.
        if (filepath.endsWith("_transcode")) {
            FileUtils.moveFile(filepath, filepath.replace("_transcode", ""));
            filepath = filepath.replace("_transcode", "");
        }
        AppLog.logCommon("compress 压缩成功：" + filepath);
        model.path = filepath;
        model.compressed = true;
        activity.upload(true);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showMessage("压缩视频出错");
        AppLog.logCommon("compress 压缩视频出错");
        activity.videoProcessDialog.dismiss();
    }
}
