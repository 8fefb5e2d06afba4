/*
 * Handles the buttons of the delete confirmation dialog. The left button does nothing beyond
 * returning true; the right button sends the delete request for the chosen record.
 */
package com.melrimex.en.ui.perform;

import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.OpinionModel;
import com.app.core.prompt.MyAlertDialog;

class ClassPerformDeleteConfirmCallback implements MyAlertDialog.Callback {
    final ClassPerformItemListener listener;
    final OpinionModel model;

    ClassPerformDeleteConfirmCallback(ClassPerformItemListener classPerformItemListener, OpinionModel opinionModel) {
        listener = classPerformItemListener;
        model = opinionModel;
    }

    @Override
    public boolean onLeftClick() {
        return true;
    }

    @Override
    public boolean onRightClick() {
        // The request carries the record's id and student number, and ClassPerformDeleteCallback
        // handles the reply.
        TeacherApi.deletePerformance(model.getId(), model.getStudentNo(), new ClassPerformDeleteCallback(this));
        return true;
    }
}
