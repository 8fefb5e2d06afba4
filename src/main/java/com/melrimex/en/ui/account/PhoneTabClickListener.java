/*
 * Switches the login screen back to the phone-password tab: the phone tab gets the selected style,
 * the code tab loses it, and the code layout is hidden with GONE while the phone layout is shown.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.melrimex.teacher.R;

class PhoneTabClickListener implements View.OnClickListener {
    final LoginActivity activity;

    final TabItemView phoneTab;
    final TabItemView codeTab;

    PhoneTabClickListener(LoginActivity activity, TabItemView phoneTab, TabItemView codeTab) {
        this.activity = activity;
        this.phoneTab = phoneTab;
        this.codeTab = codeTab;
    }

    @Override
    public void onClick(View view) {
        phoneTab.setSelectedStyle(true);
        codeTab.setSelectedStyle(false);
        activity.findViewById(R.id.layout_login_phone).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.layout_login_code).setVisibility(View.GONE);
    }
}
