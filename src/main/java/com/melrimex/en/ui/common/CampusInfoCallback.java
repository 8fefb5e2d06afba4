package com.melrimex.en.ui.common;

import com.melrimex.en.model.TeacherCampusModel;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * First request of the campus page: with the campus loaded, the config list is fetched next.
 */
class CampusInfoCallback extends ResultCallback<TeacherCampusModel> {
    final TcSchoolInfoActivity activity;

    CampusInfoCallback(TcSchoolInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, TeacherCampusModel model) {
        if (success && model != null) {
            activity.loadConfig(model);
        } else {
            activity.statusUIManager.showStatus(2);
        }
    }
}
