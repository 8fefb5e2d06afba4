/*
 * For a new homework review, fills the comment text box with the prompt suggested by the server,
 * or shows a toast when the request fails.
 */
package com.melrimex.en.ui.feedback;

import android.widget.EditText;

import com.melrimex.teacher.R;
import com.app.core.prompt.ToastUtils;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class PromptLoadCallback extends ResultCallback<String> {
    final HomeworkCommentEditActivity activity;
    PromptLoadCallback(HomeworkCommentEditActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String data) {
        // A successful reply replaces whatever the user has already typed in et_content.
        if (success) {
            ((EditText)activity.id(R.id.et_content)).setText(data);
        } else {
            ToastUtils.showAppToast("获取提示语失败");
        }
    }
}
