/*
 * Handles the server reply to a homework submission made from WorkPreviewTeacherActivity. It first
 * closes any open dialogs. On success it broadcasts a HomeworkCheckChangeEvent and shows a
 * confirmation dialog; when that dialog is dismissed, ResultDialogDismissListener navigates back.
 * On failure it shows a toast with the server message, or with a fallback text when there is no
 * message.
 */
package com.melrimex.en.ui.exam;

import android.app.Dialog;

import com.melrimex.en.ui.event.HomeworkCheckChangeEvent;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.MyAlertDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.greenrobot.eventbus.EventBus;

class HomeworkSubmitCallback extends ResultCallback<String> {
    final WorkPreviewTeacherActivity activity;

    HomeworkSubmitCallback(WorkPreviewTeacherActivity workPreviewTeacherActivity) {
        activity = workPreviewTeacherActivity;
    }
    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String data) {
        DialogManager.dismissAll(activity.getActivity());
        if (success) {
            // The event is posted before the dialog appears, so subscribers such as
            // SubjectPagerActivity can update their state while the user reads the confirmation.
            EventBus.getDefault().post(new HomeworkCheckChangeEvent("rejected", true));
            Dialog dialog = MyAlertDialog.newDialog(activity.getActivity()).title("提示").message("提交成功").buttonRight("确定");
            // The listener reaches the activity through this callback's activity field, so leaving
            // the screen waits until the dialog is closed.
            dialog.setOnDismissListener(new ResultDialogDismissListener(this));
            dialog.show();
        } else {
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "提交失败"));
        }
    }
}
