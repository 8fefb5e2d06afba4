/*
 * Handles the server reply to an attendance submission. On success it clears the saved pre-batch
 * statuses, shows a toast, leaves edit mode and reloads the list with loadMore false. On failure
 * it shows the server message or a fallback text.
 */
package com.melrimex.en.ui.coursetc;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class AttendSubmitCallback extends ResultCallback<String> {
    final TcAttendLookupActivity activity;

    AttendSubmitCallback(TcAttendLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean isOk, HttpError error, String content) {
        // Dismissed before branching, so any open dialog closes on both outcomes.
        DialogManager.dismissAll(activity.getActivity());
        if(isOk){
            activity.statusBeforeBatchOperate.clear();
            ToastUtils.showAppToast("提交考勤成功~");
            activity.refreshMode(false);
            activity.loadData(false);
        }else{
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "提交失败"));
        }
    }
}
