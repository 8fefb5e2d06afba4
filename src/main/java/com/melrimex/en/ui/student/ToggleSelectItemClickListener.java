/*
 * Flips the tapped student's selected flag in the pop activity and redraws the list from the
 * presenter's items. Unlike StudentToggleItemClickListener, it does not check isAssign.
 */
package com.melrimex.en.ui.student;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.StudentInClassModel;

import org.torbevo.list.adapter.ItemClickListener;

class ToggleSelectItemClickListener implements ItemClickListener {
    final StudentPagerPopActivity activity;

    ToggleSelectItemClickListener(StudentPagerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object obj) {
        StudentInClassModel m = (StudentInClassModel) obj;
        // The model is changed in place, so ConfirmSelectionClickListener sees the flag when it
        // later scans the items for selected rows.
        m.setSelected(!m.isSelected());
        activity.listUIWrapper.setData(activity.listDataWrapper.getItems());
    }
}
