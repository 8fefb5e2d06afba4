/*
 * Receives the result of the recall request that RecycleClickListener starts, working through its
 * parent's activity and model.
 */
package com.melrimex.en.ui.homework;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class RecycleCallback extends ResultCallback<String> {
    final RecycleClickListener parent;

    RecycleCallback(RecycleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String data) {
        DialogManager.dismissAll(parent.activity.getActivity());
        if(success){
            ToastUtils.showMessage("收回成功");
            // Replaces the publish status. refreshNextButton then rebinds the title, intro and
            // next buttons from this model, so the next button's label and handler follow the new
            // status.
            parent.model.setPublishStatus("xxx");
            parent.activity.refreshNextButton(parent.model);
        }else {
            ToastUtils.showMessage(CoreUtils.toStringOr((Object) error.message, "收回失败"));
        }
    }
}
