/*
 * Stores the submitted name on the ParentModel and rebuilds the rows so it shows; the server only
 * sees it when submit runs.
 */
package com.melrimex.en.ui.common;

class StudentNameInputCallback implements InputDialog.OnSubmitClickCallback {
    final StudentNameClickListener owner;

    StudentNameInputCallback(StudentNameClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onSubmit(String s) {
        owner.model.setStudentName(s);
        owner.activity.refreshItems(owner.model);
    }
}
