/*
 * Reacts to actions on an opinion item in the homework preview list. Preview does nothing, while
 * edit opens HomeworkCommentEditActivity for the stored class, student and homework numbers,
 * together with the clicked OpinionModel.
 */
package com.melrimex.en.ui.sns;

import com.melrimex.en.model.OpinionModel;
import com.melrimex.en.ui.feedback.HomeworkCommentEditActivity;

class HomeworkOpinionListener implements OpinionListener {
    final HomeworkSnsListActivity activity;
    final String classNo;
    final String studentNo;
    final String homeworkNo;

    HomeworkOpinionListener(HomeworkSnsListActivity activity, String classNo, String studentNo, String homeworkNo) {
        this.activity = activity;
        this.classNo = classNo;
        this.studentNo = studentNo;
        this.homeworkNo = homeworkNo;
    }

    @Override
    public void onOpinionPreview(OpinionModel data) {

    }

    @Override
    public void onOpinionEdit(OpinionModel data) {
        // The three identifiers come from the activity's intent extras, which were captured when
        // the adapter was built.
        activity.startActivity(HomeworkCommentEditActivity.getStartIntent(activity.getActivity(),
                this.classNo, this.studentNo, this.homeworkNo, true, data));
    }
}
