/*
 * Handles the server's reply to saving the parent profile by closing the progress dialog opened by
 * submit and leaving edit mode on success.
 */
package com.melrimex.en.ui.common;

import android.widget.TextView;

import com.melrimex.teacher.R;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class SaveInfoCallback extends ResultCallback<String> {
    final UserInfoParentActivity activity;

    SaveInfoCallback(UserInfoParentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String s) {
        DialogManager.dismissAll(activity.getActivity());
        if(success){
            ToastUtils.showMessage("保存成功");

            // Resetting the label and editMode together puts EditSaveClickListener back in its
            // first state, so the next tap enters editing again instead of submitting.
            TextView btn = activity.id(R.id.btn_edit);
            btn.setText("编辑");
            activity.dataHolder.editMode = false;
        }else{
            // Shows the server's error message when one is present, otherwise a generic
            // save-failed text.
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "保存失败"));
        }
    }
}
