/*
 * Applies a loaded HomeWorkModel to WorkPreviewStudent2Activity. On success it hands the question
 * list to the list wrapper and shows the summary section. It then counts the rated answers into
 * two groups, writes the total and both counts into three text views, and decides whether the send
 * button is shown. On failure it puts the list into an error state instead.
 */
package com.melrimex.en.ui.exam;

import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.HomeWorkModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class StudentPreviewLoadCallback extends ResultCallback<HomeWorkModel> {
    final WorkPreviewStudent2Activity activity;

    StudentPreviewLoadCallback(WorkPreviewStudent2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean succeed, HttpError error, HomeWorkModel result) {
        if (succeed) {
            activity.listDataWrapper.setData(result.getStudentHomeworkQuestions(), false);
            activity.id(R.id.section_info).setVisibility(View.VISIBLE);
            int tryAgainCount = 0;
            int othersCount = 0;
            // The size is read again on each pass. A question with no answer or no rating falls
            // into neither count, so the two counts can add up to less than the total. Example:
            // ratings D, A and none over three questions give try-harder 1, others 1 and total 3.
            for (int i = 0; i < CoreUtils.collectionSize(result.getStudentHomeworkQuestions()); i++) {
                AnsweredQuestionModel model = result.getStudentHomeworkQuestions().get(i);
                if (model.getAnswerQuestion() != null && model.getAnswerQuestion().getAnswerRating() != null) {
                    // Only an exact "D" rating counts as try harder. Any other non-null rating,
                    // including an empty one, counts as others.
                    if (model.getAnswerQuestion().getAnswerRating().equals("D")) {
                        tryAgainCount++;
                    } else {
                        othersCount++;
                    }
                }
            }
            ((TextView) activity.id(R.id.tv_count_total)).setText(String.format("共%d道题", CoreUtils.collectionSize(result.getStudentHomeworkQuestions())));
            ((TextView) activity.id(R.id.tv_count_try_harder)).setText(String.format("Try Harder（%d）", tryAgainCount));
            ((TextView) activity.id(R.id.tv_count_others)).setText(String.format("Others（%d）", othersCount));
            // Send stays hidden once the status is submitted, completed or comments. It is also
            // always hidden when not on the student side, so only a student with another status
            // sees it.
            if ("submitted".equals(result.getStatus())
                    || "completed".equals(result.getStatus())
                    || "comments".equals(result.getStatus())
                    || !SoundConfig.studentSide) {
                activity.id(R.id.btn_send).setVisibility(View.GONE);
            } else {
                activity.id(R.id.btn_send).setVisibility(View.VISIBLE);
            }
        } else {
            // A null error message is replaced by a fixed fallback text.
            activity.listDataWrapper.showError(false, CoreUtils.toStringOr(error.message, "请求失败"));
        }
    }
}
