/*
 * Receives the result of the assign request that PublishClickListener starts, and reaches the
 * activity and model through that parent listener.
 */
package com.melrimex.en.ui.homework;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class PublishCallback extends ResultCallback<String> {
    final PublishClickListener parent;

    PublishCallback(PublishClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String data) {
        // Dismisses the progress dialog shown on click first, so it closes on both outcomes.
        DialogManager.dismissAll(parent.activity.getActivity());
        if(success){
            ToastUtils.showMessage("发布成功");
            // The shared model is marked published before the confirmation screen is built from
            // it. After that, the subject list closes itself.
            parent.model.setPublishStatus("published");
            parent.activity.startActivity(HomeworkAssignOkActivity.getIntent(parent.activity.getActivity(), parent.model));
            parent.activity.onBackPressed();
        }else {
            ToastUtils.showMessage(CoreUtils.toStringOr((Object) error.message, "发布失败"));
        }
    }
}
