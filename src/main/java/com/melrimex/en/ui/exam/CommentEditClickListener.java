/*
 * Opens the homework comment editor for one question when clicked. It passes the homework id,
 * class number and question id that were fixed when the listener was built.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.melrimex.en.ui.feedback.HomeworkCommentEditActivity;
import com.app.core.UICallback;

class CommentEditClickListener extends UICallback {
    final SubjectPagerActivity activity;
    final String homeworkId;
    final String classNo;
    final String questionId;

    CommentEditClickListener(SubjectPagerActivity activity, String homeworkId, String classNo, String questionId) {
        this.activity = activity;
        this.homeworkId = homeworkId;
        this.classNo = classNo;
        this.questionId = questionId;
    }

    @Override
    public void onClick(View v) {
        // The editor is started from the context given by the hosting activity's getActivity().
        activity.startActivity(HomeworkCommentEditActivity.getStartIntent(activity.getActivity(), homeworkId, classNo, questionId, false, null));
    }
}
