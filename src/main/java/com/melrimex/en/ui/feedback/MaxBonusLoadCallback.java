/*
 * On success, stores the server-provided maximum bonus in the homework comment activity. On
 * failure the activity keeps its default of 10.
 */
package com.melrimex.en.ui.feedback;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class MaxBonusLoadCallback extends ResultCallback<String> {
    final HomeworkCommentEditActivity activity;
    MaxBonusLoadCallback(HomeworkCommentEditActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String data) {
        if (success) {
            // The raw response string is converted with CoreUtils.toInt.
            activity.maxBonus = CoreUtils.toInt(data);
        }
    }
}
