/*
 * Finishes a submit by closing the progress dialog that submit opened. On success it shows a
 * success toast and leaves the sender screen. On failure it shows the server's error message, or a
 * fixed failure text when there is none, and keeps the form so the user can retry.
 */
package com.melrimex.en.ui.notify;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class SubmitResultCallback extends ResultCallback<String> {

    final TcNotifySenderActivity activity;
    SubmitResultCallback(TcNotifySenderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(HttpRequest httpRequest, boolean success, HttpError error, String s) {
        DialogManager.dismissAll(activity.getActivity());
        if(success){
            ToastUtils.showAppToast("推送成功");
            activity.onBackPressed();
        }else{
            ToastUtils.showAppToast(CoreUtils.toStringOr((Object) error.message, "推送失败"));
        }
    }


}
