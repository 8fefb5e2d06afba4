/*
 * Compression listener for the answer video. It reports progress in the loading dialog; on success
 * or failure it refreshes the players and uploads the resulting file.
 */
package com.melrimex.en.ui.exam;

import com.app.core.AppLog;
import com.app.core.prompt.ToastUtils;

import java.io.File;

import org.torbevo.core.CoreUtils;
import org.torbevo.file.FileUtils;
import org.torbevo.video.compress.CompressListener;

class VideoCompressCallback implements CompressListener {

    final AnswerVideoSection owner;

    VideoCompressCallback(AnswerVideoSection owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.loadingDialog.setTitle("正在压缩..");
    }

    @Override
    public void onProgress(long total, long curr) {
        // The integer percent for 50 of 200 is 25; multiplying before dividing keeps the result
        // from truncating to zero.
        owner.loadingDialog.setTitle("正在压缩：" + (int) (curr * 100 / total) + "%");
    }

    @Override
    public void onSuccess(String destPath) {
        AppLog.logCommon("compress 压缩成功：" + destPath);

        // A path ending in _transcode is moved to the same path without that suffix, and the
        // shorter path is used from then on.
        if (destPath.endsWith("_transcode")) {
            FileUtils.moveFile(destPath, destPath.replace("_transcode", ""));
            destPath = destPath.replace("_transcode", "");
        }

        // The file is moved before this check, but the model and players are changed only while
        // the activity is alive.
        if (!CoreUtils.isActivityAlive(owner.getActivity())) return;

        owner.thumbModel.path = destPath;
        owner.question.getAnswerQuestion().setAnswerContent(owner.thumbModel.path);
        owner.setupPlayers(false, true);

        owner.uploadVideo(new File(owner.thumbModel.path));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showMessage("压缩视频出错");
        AppLog.logCommon("compress 压缩视频出错");

        // On failure, the uncompressed file at the current thumb path is uploaded instead.
        owner.setupPlayers(false, true);
        owner.uploadVideo(new File(owner.thumbModel.path));
    }
}
