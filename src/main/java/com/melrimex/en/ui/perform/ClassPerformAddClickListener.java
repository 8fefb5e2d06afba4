/*
 * Does the same as ClassPerformAddCallback, but as a plain View.OnClickListener for the title
 * bar's right button. It opens the edit screen to create a record for the one student.
 */
package com.melrimex.en.ui.perform;

import android.view.View;

import org.torbevo.core.CoreUtils;

class ClassPerformAddClickListener implements View.OnClickListener {
    final ClassPerformSnsListActivity activity;
    final String classNo;
    final String courseCode;
    final String studentNo;

    ClassPerformAddClickListener(ClassPerformSnsListActivity classPerformSnsListActivity, String string, String string2, String string3) {
        activity = classPerformSnsListActivity;
        classNo = string;
        courseCode = string2;
        studentNo = string3;
    }

    @Override
    public void onClick(View view) {
        // The list-based getStartIntent stores studentNo as an ArrayList extra, which submitData
        // reads back directly.
        activity.startActivity(ClassPerformEditActivity.getStartIntent(activity.getActivity(), classNo, courseCode, CoreUtils.listOf(new String[]{studentNo})));
    }
}
