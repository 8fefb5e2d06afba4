/*
 * Downloads url into the apk file on whatever thread runs it, here the new thread from
 * downloadApk. Progress goes to a DownloadProgressListener built with this task, which reaches the
 * dialog through it.
 */
package com.melrimex.en.countdown;

import com.melrimex.teacher.ApiClient;
import com.app.core.prompt.MyLoadingDialog;

import java.io.File;

final class DownloadTask implements Runnable {
   final File apk;
   final MyLoadingDialog dialog;
   final String url;

   DownloadTask(String url, File apk, MyLoadingDialog dialog) {
      this.url = url;
      this.apk = apk;
      this.dialog = dialog;
   }

   @Override
   public void run() {
      ApiClient.getHttpClient().download(this.url, this.apk, new DownloadProgressListener(this));
   }
}
