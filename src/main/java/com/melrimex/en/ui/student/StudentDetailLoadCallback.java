/*
 * Completes the student-detail request. On success it switches the status view to content and
 * fills in the user info from the returned model; on failure it shows status 2 instead.
 */
package com.melrimex.en.ui.student;

import com.melrimex.en.model.StudentInClassModel;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class StudentDetailLoadCallback extends ResultCallback<StudentInClassModel> {
    final StudentDetailActivity activity;

    StudentDetailLoadCallback(StudentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, StudentInClassModel studentInClassModel) {
        if (ok) {
            activity.statusUIManager.showContent();
            activity.setupUserInfo(studentInClassModel);
        } else {
            // The content view is never shown on this path, so setupUserInfo does not run.
            activity.statusUIManager.showStatus(2);
        }
    }
}
