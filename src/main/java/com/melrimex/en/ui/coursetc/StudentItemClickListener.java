/*
 * Forwards a tap on a student cell to the attendance lookup screen along with its position. It
 * casts the row to StudentInAttendModel, so every row this listener serves must be of that class.
 */
package com.melrimex.en.ui.coursetc;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.StudentInAttendModel;

import org.torbevo.list.adapter.OnItemClickListener;

class StudentItemClickListener implements OnItemClickListener {
    final TcAttendLookupActivity activity;

    StudentItemClickListener(TcAttendLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View clickedView, int position, Object model) {
        StudentInAttendModel studentModel = (StudentInAttendModel) model;
        activity.onStudentClicked(position, studentModel);
    }
}
