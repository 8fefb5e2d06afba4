/*
 * In edit mode, opens an InputDialog prefilled with the parent's current name and the argument 10.
 * ParentNameInputListener handles the submitted text.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.app.core.model.ParentModel;

class ParentNameClickListener implements View.OnClickListener {
    final UserInfoParentActivity activity;
    final ParentModel model;

    ParentNameClickListener(UserInfoParentActivity activity, ParentModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        if (!activity.dataHolder.editMode) {
            return;
        }
        new InputDialog(activity.getActivity(), model.getParentName(), 10, new ParentNameInputListener(this)).show();
    }
}
