/*
 * Row click handler for the student list: in batch mode a tap flips the student's selection, and
 * outside batch mode it does nothing.
 */
package com.melrimex.en.ui.perform;

import android.view.View;
import android.view.ViewGroup;

import com.app.core.model.Student6Model;

import org.torbevo.list.adapter.OnItemClickListener;

class StudentSelectItemClickListener implements OnItemClickListener {
    final StudentSelectListForClassPerformActivity activity;

    StudentSelectItemClickListener(StudentSelectListForClassPerformActivity studentSelectListForPerformanceActivity) {
        activity = studentSelectListForPerformanceActivity;
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, int i, Object msg) {
        Student6Model student = (Student6Model) msg;
        if (activity.batchMode) {
            student.setSelected2(!student.isSelected2());
            // The list view gets the presenter's items again so the changed selection is redrawn;
            // for example, a tap on a selected student clears its selection.
            activity.listUIWrapper.setData(activity.listDataWrapper.getItems());
        }
    }
}
