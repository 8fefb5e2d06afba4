/*
 * Forwards a click on the settings screen to the activity's logout method, which does the actual
 * work.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.app.core.UICallback;

class LogoutClickListener extends UICallback {
    final StuSettingsActivity activity;

    LogoutClickListener(StuSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logout();
    }
}
