/*
 * Handles the server reply to a homework review. It closes the loading dialog in both branches. On
 * success it posts a HomeworkCheckChangeEvent and shows a confirmation alert whose dismissal backs
 * out of the screen. On failure it shows a toast with the error message.
 */
package com.melrimex.en.ui.feedback;

import android.app.Dialog;

import com.melrimex.en.ui.event.HomeworkCheckChangeEvent;
import com.app.core.prompt.MyAlertDialog;
import com.app.core.prompt.MyLoadingDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.greenrobot.eventbus.EventBus;

class HomeworkSubmitCallback extends ResultCallback<String> {
    final HomeworkCommentEditActivity activity;
    final MyLoadingDialog dialog;
    HomeworkSubmitCallback(HomeworkCommentEditActivity activity, MyLoadingDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String data) {
        // Dismissed first, so the loading dialog never sits over the result alert or toast.
        dialog.dismiss();
        if (success) {
            // Posted only on success and before the alert, so subscribers can refresh homework
            // state right away.
            EventBus.getDefault().post(new HomeworkCheckChangeEvent());

            Dialog confirm = MyAlertDialog.newDialog(activity.getActivity())
                    .title("提示")
                    .message("提交成功")
                    .buttonRight("确定");
            confirm.setOnDismissListener(new HomeworkDismissListener(this));
            confirm.show();
        } else {
            // Uses toStringOr to pick between error.message and the generic failure text.
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "提交失败"));
        }
    }
}
