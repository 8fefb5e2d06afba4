/*
 * Leaves the form for StuMainActivity: it starts that screen, then calls onBackPressed on the
 * form's activity.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.melrimex.en.ui.StuMainActivity;
import com.app.core.UICallback;

class SkipToStuMainClickListener extends UICallback {
    final AccountFormHelper page;


    SkipToStuMainClickListener(AccountFormHelper page) {

        this.page = page;

    }


    @Override

    public void onClick(View v) {

        this.page.activity.startActivity(StuMainActivity.getStartIntent(this.page.activity));

        this.page.activity.onBackPressed();

    }

}
