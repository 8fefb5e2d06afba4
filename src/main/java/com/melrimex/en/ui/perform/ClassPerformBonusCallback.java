/*
 * Receives the maximum bonus from TeacherApi.getPerformanceBonus and stores it in the edit
 * screen's maxBonus field, converting it with CoreUtils.toInt.
 */
package com.melrimex.en.ui.perform;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class ClassPerformBonusCallback extends ResultCallback<String> {
    final ClassPerformEditActivity activity;

    ClassPerformBonusCallback(ClassPerformEditActivity classPerformEditActivity) {
        activity = classPerformEditActivity;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String json) {
        // On failure the field keeps its current value, which is 10 unless an earlier reply
        // changed it.
        if (success) {
            int maxBonus = CoreUtils.toInt(json);
            activity.maxBonus = maxBonus;
        }
    }
}
