/*
 * Runs after the student feedback request returns. It closes the loading dialog, then either shows
 * a thank-you alert whose dismissal leaves the form, or shows a toast with the error message or a
 * generic failure text.
 */
package com.melrimex.en.ui.feedback;

import android.app.Dialog;

import com.app.core.prompt.MyAlertDialog;
import com.app.core.prompt.MyLoadingDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class StuFeedbackSubmitCallback extends ResultCallback<String> {
    final StuFeedBackActivity activity;
    final MyLoadingDialog dialog;

    StuFeedbackSubmitCallback(StuFeedBackActivity activity, MyLoadingDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String data) {
        dialog.dismiss();
        if (success) {
            // Unlike the review callbacks, this success path posts no EventBus event.
            Dialog confirm = MyAlertDialog.newDialog(activity.getActivity())
                    .title("提交成功")
                    .message("感谢您的反馈，我们会尽快处理")
                    .buttonRight("确定");
            confirm.setOnDismissListener(new FeedbackDismissListener(this));
            confirm.show();
        } else {
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "提交失败"));
        }
    }
}
