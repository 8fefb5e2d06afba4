/*
 * Collects the selected students from the pop activity's list. It returns their student numbers,
 * joined by commas, as the "data" extra with RESULT_OK through the activity's callback, then
 * closes the activity.
 */
package com.melrimex.en.ui.student;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrimex.en.model.StudentInClassModel;
import com.app.core.UICallback;
import com.app.core.prompt.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.core.CoreUtils;

class ConfirmSelectionClickListener extends UICallback {
    final StudentPagerPopActivity activity;

    ConfirmSelectionClickListener(StudentPagerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<StudentInClassModel> seletedList = new ArrayList<>();
        // The loop reads the presenter's items on each pass and casts each one to
        // StudentInClassModel.
        for (int i = 0; i < CoreUtils.collectionSize(activity.listDataWrapper.getItems()); i++) {
            StudentInClassModel m = (StudentInClassModel) activity.listDataWrapper.getItems().get(i);
            if (m.isSelected()) {
                seletedList.add(m);
            }
        }
        // With nothing selected, a toast is shown and neither the callback nor dismiss runs.
        if (CoreUtils.isCollectionEmpty(seletedList)) {
            ToastUtils.showMessage("请选择学生");
            return;
        }
        Intent intent = new Intent();
        // StudentNoExtractor maps each model to its student number, so two selected students
        // numbered A and B give "A,B".
        intent.putExtra("data", CoreUtils.joinMapped(seletedList, ",", true, new StudentNoExtractor(this)));
        // With no callback set, nothing is reported and the activity stays open.
        if (activity.callback != null) {
            activity.callback.onResult(Activity.RESULT_OK, intent);
            activity.dismiss();
        }
    }
}
