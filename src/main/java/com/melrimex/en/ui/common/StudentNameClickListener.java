/*
 * Makes the student name row editable only in edit mode, opening an InputDialog prefilled with the
 * model's current name.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.app.core.model.ParentModel;

class StudentNameClickListener implements View.OnClickListener {
    final UserInfoParentActivity activity;
    final ParentModel model;
    StudentNameClickListener(UserInfoParentActivity activity, ParentModel model){
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Outside edit mode the tap is ignored, which keeps the row read-only until
        // EditSaveClickListener turns editing on.
        if(!activity.dataHolder.editMode)return;

        InputDialog dialog = new InputDialog(activity.getActivity(), model.getStudentName(), 10, new StudentNameInputCallback(this));
        dialog.show();
    }
}
