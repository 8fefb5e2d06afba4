/*
 * Completion callback for the background image compression. On success it continues with
 * activity.upload(true). On failure it shows a toast, logs the error and dismisses the progress
 * dialog, so the flow stops there.
 */
package com.melrimex.en.ui.feedback;

import com.app.core.AppLog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.AsyncExecutor;

class ImageCompressCallback implements AsyncExecutor.Callback {

    final BaseMediaEditActivity activity;

    ImageCompressCallback(BaseMediaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object result, Throwable error) {
        if (success) {
            activity.upload(true);
        } else {
            ToastUtils.showMessage("压缩图片出错");
            AppLog.logCommonError(error, "压缩图片出错");
            activity.videoProcessDialog.dismiss();
        }
    }

}
