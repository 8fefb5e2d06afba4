/*
 * Click handler for the title bar's right button on SubjectListActivity. It opens
 * HomeworkAssignIntroActivity for the model captured when refreshNextButton bound it.
 */
package com.melrimex.en.ui.homework;

import android.view.View;

import com.melrimex.en.model.HomeWorkModel;
import com.app.core.UICallback;

class IntroTextClickListener extends UICallback {
    final SubjectListActivity activity;
    final HomeWorkModel data;

    IntroTextClickListener(SubjectListActivity activity, HomeWorkModel data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(HomeworkAssignIntroActivity.getStntent(activity.getActivity(), data));
    }
}
