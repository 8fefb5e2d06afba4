/*
 * Dialog callback in which the left button does nothing more than return true, and the right
 * button calls reject2 on the activity before returning true.
 */
package com.melrimex.en.ui.exam;

import com.app.core.prompt.MyAlertDialog;

class RejectDialogCallback implements MyAlertDialog.Callback {
    final WorkPreviewTeacherActivity activity;
    RejectDialogCallback(WorkPreviewTeacherActivity workPreviewTeacherActivity) {
        activity=workPreviewTeacherActivity;
    }
    @Override
    public boolean onLeftClick() {
        return true;
    }

    @Override
    public boolean onRightClick() {
        // The rejection starts only after the user confirms with the right button.
        activity.reject2();
        return true;
    }
}
