/*
 * Ends the campus page's two-step load: on success it shows the content and gives the activity the
 * campus loaded earlier together with the config list; on failure it shows status 2.
 */
package com.melrimex.en.ui.common;

import com.melrimex.en.model.CampusConfigModel2;
import com.melrimex.en.model.TeacherCampusModel;

import java.util.List;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * Second request of the campus page: shows the campus with its config list.
 */
class CampusConfigCallback extends ResultCallback<List<CampusConfigModel2>> {
    final TcSchoolInfoActivity activity;
    /**
     * The campus from the first request, held until the config list arrives.
     */
    final TeacherCampusModel model;

    CampusConfigCallback(TcSchoolInfoActivity activity, TeacherCampusModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, List<CampusConfigModel2> list) {
        // On success the list is passed on even if it is null.
        if (success) {
            activity.statusUIManager.showContent();
            activity.setData(model, list);
        } else {
            activity.statusUIManager.showStatus(2);
        }
    }
}
