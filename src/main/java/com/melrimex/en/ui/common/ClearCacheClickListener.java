/*
 * Click handler on the settings screen that opens the privacy policy through AppHelper, passing
 * the hosting activity.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.melrimex.en.countdown.AppHelper;
import com.app.core.UICallback;

class ClearCacheClickListener extends UICallback {
    final StuSettingsActivity activity;

    ClearCacheClickListener(StuSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppHelper.openPrivacyPolicy(activity.getActivity());
    }
}
