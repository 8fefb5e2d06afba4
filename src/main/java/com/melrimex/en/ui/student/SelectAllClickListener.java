/*
 * Marks every student in the pop activity's list as selected and pushes the item list back to the
 * list UI so the check marks redraw.
 */
package com.melrimex.en.ui.student;

import android.view.View;

import com.melrimex.en.model.StudentInClassModel;
import com.app.core.UICallback;

import org.torbevo.core.CoreUtils;

class SelectAllClickListener extends UICallback {
    final StudentPagerPopActivity activity;

    SelectAllClickListener(StudentPagerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Students who are already selected stay selected; this handler never clears a selection.
        for (int i = 0; i < CoreUtils.collectionSize(activity.listDataWrapper.getItems()); i++) {
            StudentInClassModel s = (StudentInClassModel) activity.listDataWrapper.getItems().get(i);
            s.setSelected(true);
            activity.listUIWrapper.setData(activity.listDataWrapper.getItems());
        }
    }
}
