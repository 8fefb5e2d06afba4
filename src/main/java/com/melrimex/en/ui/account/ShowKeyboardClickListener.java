/*
 * On click, opens the service agreement through AppHelper, passing the host Activity from
 * LoginActivity.getActivity.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.melrimex.en.countdown.AppHelper;

class ShowKeyboardClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ShowKeyboardClickListener(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        AppHelper.openServiceAgreement(activity.getActivity());
    }
}
