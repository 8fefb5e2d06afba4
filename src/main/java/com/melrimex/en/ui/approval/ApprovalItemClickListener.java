/*
 * Opens the detail screen for a tapped approval row and passes the class, student and course
 * numbers taken from that row's model.
 */
package com.melrimex.en.ui.approval;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.ApprovalModel;

import org.torbevo.list.adapter.OnItemClickListener;

class ApprovalItemClickListener implements OnItemClickListener {
    final ApprovalListFragment fragment;

    ApprovalItemClickListener(ApprovalListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object data) {
        // The row data must be an ApprovalModel, or this cast throws.
        ApprovalModel model = (ApprovalModel) data;
        String classNo = model.getClassVO().getClassNo();
        String studentNo = model.getStudentVO().getStudentNo();
        String courseCode = model.getCourseVO().getCourseCode();
        fragment.startActivity(ApprovalDetailActivity.getStartIntent(fragment.getActivity(), classNo, studentNo, courseCode));
    }
}
