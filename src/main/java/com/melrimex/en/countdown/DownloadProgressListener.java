/*
 * Receives download progress, posts each report as a DownloadProgressRunnable to the main thread,
 * and there writes the percentage into the task's dialog title; the report marked done also
 * dismisses the dialog and installs task.apk.
 */
package com.melrimex.en.countdown;

import android.os.Handler;
import android.os.Looper;

import com.app.core.utils.InstallUtils;

import org.torbevo.AppContextHolder;

/**
 * Shows the download's progress in the task's dialog, then installs the APK.
 */
class DownloadProgressListener implements org.torbevo.http.callback.DownloadProgressListener {
    final DownloadTask task;
    private final Handler handler = new Handler(Looper.getMainLooper());

    DownloadProgressListener(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(long bytesRead, long totalBytes, boolean done) {
        // Posted so that the dialog is only touched on the main looper.
        handler.post(new DownloadProgressRunnable(this, bytesRead, totalBytes, done));
    }

    void show(long bytesRead, long totalBytes, boolean done) {
        // Percentage truncated to an int: 512 of 2048 bytes gives 0.25 times 100, shown as 25%.
        task.dialog.setTitle("下载中：" + (int) (bytesRead * 1.0f / totalBytes * 100) + "%");
        if (done) {
            task.dialog.dismiss();
            InstallUtils.install(AppContextHolder.getContext(), task.apk, false);
        }
    }
}
