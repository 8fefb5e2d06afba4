/*
 * Click handler that forwards to InfoSettingActivity.onBackPressed, so it gets the same handling
 * as the system back key.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.app.core.UICallback;

class InfoSettingBackCallback extends UICallback {
    final InfoSettingActivity activity;

    InfoSettingBackCallback(InfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
