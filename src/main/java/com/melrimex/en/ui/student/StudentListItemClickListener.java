/*
 * Opens StudentDetailActivity for a tapped roster row, taking the class number and student number
 * from the row's ClassStudentVO.
 */
package com.melrimex.en.ui.student;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.StudentInClassModel;

import org.torbevo.list.adapter.ItemClickListener;

class StudentListItemClickListener implements ItemClickListener {
    final StudentListActivity activity;

    StudentListItemClickListener(StudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object object) {
        // The row object must be a StudentInClassModel with a non-null ClassStudentVO, or the cast
        // or the call fails.
        StudentInClassModel s = (StudentInClassModel) object;
        activity.startActivity(StudentDetailActivity.getStartIntent(activity.getActivity(), s.getClassStudentVO().getClassNo(), s.getClassStudentVO().getStudentNo()));
    }
}
