/*
 * Click handler for the student info screen that checks the data holder's edit mode flag and
 * returns early when it is off.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.app.core.UICallback;

class StudentDataClickListener extends UICallback {
    final UserInfoStudentActivity activity;

    StudentDataClickListener(UserInfoStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.dataHolder.editMode) {
            return;
        }
    }
}
