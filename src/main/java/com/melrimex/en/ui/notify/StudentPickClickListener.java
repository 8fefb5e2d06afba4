/*
 * Opens the student picker dialog over the sender activity. The chosen student numbers come back
 * to the activity through a StudentPickResultCallback.
 */
package com.melrimex.en.ui.notify;

import android.view.View;

import com.melrimex.en.ui.student.StudentPagerPopActivity;

class StudentPickClickListener implements View.OnClickListener {

    final TcNotifySenderActivity activity;

    StudentPickClickListener(TcNotifySenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StudentPagerPopActivity.newDialog().resultCallback(new StudentPickResultCallback(this)).showDialog(activity.getActivity2());
    }
}
