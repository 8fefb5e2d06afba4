/*
 * Dialog version of the code-tab switch: marks the code tab selected and the phone tab unselected,
 * then hides the phone-password layout with GONE and shows the code layout, both looked up inside
 * the dialog.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.melrimex.teacher.R;

class DialogCodeTabClickListener implements View.OnClickListener {
    final LoginDialog dialog;
    final TabItemView phoneTab;
    final TabItemView codeTab;

    DialogCodeTabClickListener(LoginDialog dialog, TabItemView phoneTab, TabItemView codeTab) {
        this.dialog = dialog;
        this.phoneTab = phoneTab;
        this.codeTab = codeTab;
    }

    @Override
    public void onClick(View v) {
        phoneTab.setSelectedStyle(false);
        codeTab.setSelectedStyle(true);
        dialog.findViewById(R.id.layout_login_phone).setVisibility(View.GONE);
        dialog.findViewById(R.id.layout_login_code).setVisibility(View.VISIBLE);
    }
}
