/*
 * Click handler for the intro button on SubjectListActivity. It opens HomeworkAssignIntroActivity
 * for the model that refreshNextButton captured when it bound this handler.
 */
package com.melrimex.en.ui.homework;

import android.view.View;

import com.melrimex.en.model.HomeWorkModel;
import com.app.core.UICallback;

class IntroButtonClickListener extends UICallback {
    final SubjectListActivity activity;
    final HomeWorkModel data;

    IntroButtonClickListener(SubjectListActivity fragment, HomeWorkModel data) {
        this.activity = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(HomeworkAssignIntroActivity.getStntent(activity.getActivity(), data));
    }
}
