/*
 * Opens the password change screen from settings, building the intent with
 * StuPwdChangeActivity.getStartIntent and starting it through ActivityUtils with the hosting
 * activity.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.app.core.ActivityUtils;
import com.app.core.UICallback;

class PasswordChangeNavClickListener extends UICallback {
    final StuSettingsActivity activity;

    PasswordChangeNavClickListener(StuSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.startActivity(activity.getActivity(), StuPwdChangeActivity.getStartIntent(activity.getActivity()));
    }
}
