/*
 * Row tap handler for the submitted question list; it shows the tapped question's type in a toast.
 */
package com.melrimex.en.ui.homework;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.QuestionModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.list.adapter.OnItemClickListener;

class SubmittedItemClickListener implements OnItemClickListener {
    final SubjectListSubmittedActivity activity;

    SubmittedItemClickListener(SubjectListSubmittedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object value) {
        // The cast assumes every row value is a QuestionModel; any other type would throw
        // ClassCastException.
        QuestionModel questionModel = (QuestionModel) value;
        ToastUtils.showAppToast(questionModel.getQuestionType());
    }
}
