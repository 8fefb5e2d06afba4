/*
 * Click handler on the settings screen that opens the service agreement through AppHelper, passing
 * the hosting activity as context.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.melrimex.en.countdown.AppHelper;
import com.app.core.UICallback;

class DataActionClickListener extends UICallback {
    final StuSettingsActivity activity;

    DataActionClickListener(StuSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppHelper.openServiceAgreement(activity.getActivity());
    }
}
