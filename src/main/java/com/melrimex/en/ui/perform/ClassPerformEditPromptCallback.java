/*
 * Writes the random prompt from getRandomPerformancePrompt into the edit screen's content field;
 * the prompt is requested only in create mode.
 */
package com.melrimex.en.ui.perform;

import android.widget.EditText;

import com.melrimex.teacher.R;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class ClassPerformEditPromptCallback extends ResultCallback<String> {
    final ClassPerformEditActivity activity;

    ClassPerformEditPromptCallback(ClassPerformEditActivity classPerformEditActivity) {
        activity = classPerformEditActivity;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String json) {
        if (success) {
            ((EditText) activity.id(R.id.et_content)).setText(json);
        } else {
            // A failed prompt fetch only shows a toast; the content field is left as it was and
            // the form stays usable.
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "获取提示语失败"));
        }
    }
}
