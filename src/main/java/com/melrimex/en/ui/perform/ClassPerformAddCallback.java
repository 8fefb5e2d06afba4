/*
 * Click handler bound to the record list's add button. It opens the edit screen for the list's
 * single student, wrapping that student number in a one-element list.
 */
package com.melrimex.en.ui.perform;

import android.view.View;

import com.app.core.UICallback;

import org.torbevo.core.CoreUtils;

class ClassPerformAddCallback extends UICallback {
    final ClassPerformSnsListActivity activity;
    final String classNo;
    final String courseCode;
    final String studentNo;

    ClassPerformAddCallback(ClassPerformSnsListActivity classPerformSnsListActivity, String string, String string2, String string3) {
        activity = classPerformSnsListActivity;
        classNo = string;
        courseCode = string2;
        studentNo = string3;
    }

    @Override
    public void onClick(View view) {
        // No record id is passed, so the edit screen opens in create mode: it fetches a random
        // prompt and lets the teacher give a bonus.
        activity.startActivity(ClassPerformEditActivity.getStartIntent(activity.getActivity(), classNo, courseCode, CoreUtils.listOf(new String[]{studentNo})));
    }

}
