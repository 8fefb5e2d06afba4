/*
 * When the parent activity is in edit mode, opens a lunar date picker for the parent's birthday.
 * BirthdayPickListener handles the chosen date.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.app.core.model.ParentModel;
import com.melrimex.en.countdown.AppHelper;

class BirthdayClickListener implements View.OnClickListener {
    final UserInfoParentActivity activity;
    final ParentModel model;

    BirthdayClickListener(UserInfoParentActivity activity, ParentModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // Outside edit mode the tap is ignored.
        if (!activity.dataHolder.editMode) {
            return;
        }
        AppHelper.showLunarDatePicker(activity.getActivity(), new BirthdayPickListener(this));
    }
}
