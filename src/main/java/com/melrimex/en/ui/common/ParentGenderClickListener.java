/*
 * In edit mode, shows an option picker with two gender labels for the parent. The choice goes to
 * GenderSelectCallback, which receives this listener and through it the activity and the model.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.app.core.model.ParentModel;
import com.melrimex.en.countdown.AppHelper;

import org.torbevo.core.CoreUtils;

class ParentGenderClickListener implements View.OnClickListener {
    final UserInfoParentActivity activity;
    final ParentModel model;

    ParentGenderClickListener(UserInfoParentActivity activity, ParentModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // Outside edit mode the tap is ignored.
        if (!activity.dataHolder.editMode) {
            return;
        }
        AppHelper.showOptionPicker(activity.getActivity(), null, CoreUtils.listOf(new String[]{"男", "女"}), new GenderSelectCallback(this));
    }
}
