/*
 * On click, opens the privacy policy through AppHelper, using the host Activity returned by
 * LoginActivity.getActivity.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.melrimex.en.countdown.AppHelper;

class HideKeyboardClickListener implements View.OnClickListener {
    final LoginActivity activity;

    HideKeyboardClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppHelper.openPrivacyPolicy(activity.getActivity());
    }
}
