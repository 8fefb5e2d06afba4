/*
 * Handles the server reply to a makeup-lesson review. It closes the loading dialog in both
 * branches. On success it posts an ApprovalStatusChangedEvent and shows a confirmation alert, and
 * dismissing that alert backs out of the editing screen. On failure it shows a toast with the
 * error message.
 */
package com.melrimex.en.ui.feedback;

import android.app.Dialog;

import com.melrimex.en.model.ApprovalStatusChangedEvent;
import com.app.core.prompt.MyAlertDialog;
import com.app.core.prompt.MyLoadingDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.greenrobot.eventbus.EventBus;

class ApprovalSubmitCallback extends ResultCallback<String> {
    final TcApprovalEditActivity activity;
    final MyLoadingDialog dialog;
    ApprovalSubmitCallback(TcApprovalEditActivity activity, MyLoadingDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String data) {
        // Dismissed before either branch, so the loading dialog is gone before the alert or toast
        // appears.
        dialog.dismiss();
        if (success) {
            // Posted before the alert is shown, so subscribers hear of the status change without
            // waiting for the user to close the alert.
            EventBus.getDefault().post(new ApprovalStatusChangedEvent());
            Dialog confirm = MyAlertDialog.newDialog(activity.getActivity())
                    .title("提示")
                    .message("提交成功")
                    .buttonRight("确定");
            confirm.setOnDismissListener(new ApprovalDismissListener(this));
            confirm.show();
        } else {
            // Shows error.message, with toStringOr supplying the generic failure text as the
            // alternative.
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "提交失败"));
        }
    }
}
