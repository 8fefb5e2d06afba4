/*
 * Opens the student info screen from the fragment, passing the value 1 and the host activity to
 * UserInfoStudentActivity.getStartIntent.
 */
package com.melrimex.en.ui.common;

import android.view.View;

class StudentInfoClickListener implements View.OnClickListener {
    final StuMineFragment fragment;

    StudentInfoClickListener(StuMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(UserInfoStudentActivity.getStartIntent(fragment.getActivity(), 1));
    }
}
