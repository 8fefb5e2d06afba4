/*
 * Handles the publish reply for the edit screen. The loading dialog is dismissed first on both
 * paths. On success it posts PerformanceChangedEvent so both list screens reload, then shows an
 * alert whose dismissal leaves the edit screen through ClassPerformDismissCallback.
 */
package com.melrimex.en.ui.perform;

import android.app.Dialog;

import com.melrimex.en.ui.event.PerformanceChangedEvent;
import com.app.core.prompt.MyAlertDialog;
import com.app.core.prompt.MyLoadingDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.greenrobot.eventbus.EventBus;

class ClassPerformSubmitCallback extends ResultCallback<String> {
    final ClassPerformEditActivity activity;
    final MyLoadingDialog dialog;

    ClassPerformSubmitCallback(ClassPerformEditActivity classPerformEditActivity, MyLoadingDialog myLoadingDialog) {
        activity = classPerformEditActivity;
        dialog = myLoadingDialog;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String json) {
        dialog.dismiss();
        if (success) {
            EventBus.getDefault().post(new PerformanceChangedEvent());
            Dialog dialog2 = MyAlertDialog.newDialog(activity.getActivity()).title("提示").message("提交成功").buttonRight("确定");
            dialog2.setOnDismissListener(new ClassPerformDismissCallback(this));
            dialog2.show();
        } else {
            // On failure the edit screen stays open with its input intact, so the user can submit
            // again.
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "提交失败"));
        }
    }
}
