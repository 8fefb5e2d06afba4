/*
 * Static helpers that choose which preview screen to open for a homework, and classify
 * question-type strings as single or multiple choice.
 */
package com.melrimex.en.ui.exam;

import android.app.Activity;
import android.content.Intent;

import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.HomeWorkModel;

import org.torbevo.core.CoreUtils;

public class ExamHelper {

    public static void startPreview(Activity activity, HomeWorkModel data, AnsweredQuestionModel answeredQuestion, String examMode) {
        Intent intent;
        // On the teacher side the third preview is always used, with its flag false only in assign
        // mode. On the student side every status except review opens the second preview by class,
        // homework and student number.
        if(!SoundConfig.studentSide){
            if (examMode.equals("assign")) {
                intent = WorkPreviewStudent3Activity.getStartIntent(activity, data.getStudentHomeworkQuestions(), false);
            } else {
                intent = WorkPreviewStudent3Activity.getStartIntent(activity, data.getStudentHomeworkQuestions(), true);
            }
        }else{
            if (!data.getStatus().equals("review")) {
                intent = WorkPreviewStudent2Activity.getStartIntent(activity, answeredQuestion.getClassNo(), answeredQuestion.getHomeworkNo(), answeredQuestion.getStudentNo());
            } else {
                intent = WorkPreviewStudent3Activity.getStartIntent(activity, data.getStudentHomeworkQuestions(), false);
            }
        }

        activity.startActivity(intent);
    }

    /**
     * Exact-match membership test; any other type string returns false, including voice or
     * word_mark.
     */
    public static boolean isMultipleChoice(String questionType) {
        return CoreUtils.setOf(new String[]{"voice_multiple_choice", "multiple_choice", "image_multiple_choice"}).contains(questionType);
    }

    public static boolean isSingleChoice(String questionType) {
        return CoreUtils.listOf(new String[]{"voice_single_choice", "single_choice", "image_single_choice"}).contains(questionType);
    }
}
