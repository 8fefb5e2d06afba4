/*
 * Handles the server reply to a makeup-lesson application for one lesson-table item. It closes the
 * progress dialog and shows a toast. On success it also calls the activity's item-click handler
 * again with the same item.
 */
package com.melrimex.en.ui.course;

import com.melrimex.en.model.CommonResponse;
import com.melrimex.en.model.LessonTableModel;
import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class ApplyMakeupCallback extends ResultCallback<CommonResponse> {
    final LessonTableActivity activity;
    final ProgressDialog progressDialog;
    final LessonTableModel tableModel;

    ApplyMakeupCallback(LessonTableActivity activity, ProgressDialog progressDialog, LessonTableModel tableModel) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.tableModel = tableModel;
    }


    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, CommonResponse res) {
        // Dismissed before any branching, so the dialog closes on success, on a business error and
        // on a transport failure alike.
        progressDialog.dismiss();

        if(ok) {
            // A request can succeed at the transport level and still be refused; only code 0
            // counts as accepted, and any other code shows the server's message or fixed fallback
            // text.
            if(res.getCode() == 0) {
                ToastUtils.showMessage("申请成功");
                activity.onTableItemClick(tableModel);
            }else{
                ToastUtils.showMessage(CoreUtils.toStringOr(res.getMessage(), "申请出错"));
            }
        }else{
            // On transport failure, error.message is shown, or fixed fallback text when it has no
            // value.
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "申请失败"));
        }
    }
}
