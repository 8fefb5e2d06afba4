/*
 * Switches the login screen to the SMS-code tab: the code tab gets the selected style, the phone
 * tab loses it, and the phone-password layout is hidden with GONE while the code layout is shown.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.melrimex.teacher.R;

class CodeTabClickListener implements View.OnClickListener {
    final LoginActivity activity;
    final TabItemView phoneTab;
    final TabItemView codeTab;

    CodeTabClickListener(LoginActivity activity, TabItemView phoneTab, TabItemView codeTab) {
        this.activity = activity;
        this.phoneTab = phoneTab;
        this.codeTab = codeTab;
    }

    @Override
    public void onClick(View view) {
        phoneTab.setSelectedStyle(false);
        codeTab.setSelectedStyle(true);
        activity.findViewById(R.id.layout_login_phone).setVisibility(View.GONE);
        activity.findViewById(R.id.layout_login_code).setVisibility(View.VISIBLE);
    }
}
