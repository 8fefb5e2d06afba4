/*
 * Opens the homework social list for one question on click. It uses the same ids as
 * SnsListClickListener but passes false as the last start argument.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.melrimex.en.ui.sns.HomeworkSnsListActivity;
import com.app.core.UICallback;

class SnsListSecondaryClickListener extends UICallback {
    final SubjectPagerActivity activity;
    final String homeworkId;
    final String classNo;
    final String questionId;

    SnsListSecondaryClickListener(SubjectPagerActivity activity, String homeworkId, String classNo, String questionId) {
        this.activity = activity;
        this.homeworkId = homeworkId;
        this.classNo = classNo;
        this.questionId = questionId;
    }

    @Override
    public void onClick(View v) {
        // Only that final flag differs from the other list listener's start call.
        activity.startActivity(HomeworkSnsListActivity.getStartIntent(activity.getActivity(), homeworkId, classNo, questionId, false));
    }
}
