/*
 * Dialog version of the phone-tab switch: the phone tab takes the selected style, the code tab
 * drops it, and the phone-password layout becomes visible while the code layout is set to GONE
 * inside the dialog.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.melrimex.teacher.R;

class DialogPhoneTabClickListener implements View.OnClickListener {
    final LoginDialog dialog;

    final TabItemView phoneTab;
    final TabItemView codeTab;

    DialogPhoneTabClickListener(LoginDialog dialog, TabItemView phoneTab, TabItemView codeTab) {
        this.dialog = dialog;
        this.phoneTab = phoneTab;
        this.codeTab = codeTab;
    }

    @Override
    public void onClick(View view) {
        phoneTab.setSelectedStyle(true);
        codeTab.setSelectedStyle(false);
        dialog.findViewById(R.id.layout_login_phone).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.layout_login_code).setVisibility(View.GONE);
    }
}
