/*
 * Click handler that opens the submit screen for the pager activity's homework, passing the class
 * number and homework number.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.app.core.UICallback;

class SubmitClickListener3 extends UICallback {

    final SubjectPagerActivity activity;

    SubmitClickListener3(SubjectPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(WorkSubmitActivity.getStartIntent(activity.getActivity(), activity.data.getClassNo(), activity.data.getHomeworkNo()));
    }
}
