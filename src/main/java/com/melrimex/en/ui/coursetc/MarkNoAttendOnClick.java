/*
 * Mirror of the attend marker: in batch mode each selected student's status becomes no_attend and
 * their student number is added to the changed collection. The raw list is then bound to the list
 * UI again.
 */
package com.melrimex.en.ui.coursetc;

import android.view.View;

import com.melrimex.en.model.StudentInAttendModel;
import com.app.core.UICallback;

import org.torbevo.core.CoreUtils;

class MarkNoAttendOnClick extends UICallback {
    final TcAttendLookupActivity activity;

    MarkNoAttendOnClick(TcAttendLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ignored unless batch mode is active.
        if (!activity.isInBatchMode) return;
        int size = CoreUtils.collectionSize(activity.rawData);
        for (int i = 0; i < size; i++) {
            StudentInAttendModel studentModel = activity.rawData.get(i);
            if(studentModel.isSelected()){
                studentModel.setStudentAttendanceStatus("no_attend");
                activity.changedStudentNosInBatch.add(studentModel.getStudentVO().getStudentNo());
            }
        }
        activity.listUIWrapper.setData(activity.rawData);
    }
}
