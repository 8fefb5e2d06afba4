/*
 * Drives the edit button's two states: the first tap switches the screen into edit mode and
 * relabels the button as save, and a later tap submits the edited model.
 */
package com.melrimex.en.ui.common;

import android.view.View;
import android.widget.TextView;

import com.app.core.UICallback;
import com.app.core.model.ParentModel;

class EditSaveClickListener extends UICallback {
    final UserInfoParentActivity activity;
    final ParentModel model;
    final TextView saveButton;

    EditSaveClickListener(UserInfoParentActivity activity, ParentModel model, TextView saveButton){
        this.activity = activity;
        this.model = model;
        this.saveButton = saveButton;
    }
    @Override
    public void onClick(View view) {
        // Within the shown code only SaveInfoCallback resets editMode to false, and it does so
        // after a successful save, so after a failed save the screen stays editable.
        if(activity.dataHolder.editMode){
            activity.submit(model);
        }else{
            saveButton.setText("保存");
            activity.dataHolder.editMode = true;
        }
    }
}
