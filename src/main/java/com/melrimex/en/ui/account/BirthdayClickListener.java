/*
 * Opens AppHelper's date picker for the form helper's activity on click, and passes a
 * BirthdayPickCallback that carries this listener and the clicked view.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.melrimex.en.countdown.AppHelper;
import com.app.core.UICallback;

class BirthdayClickListener extends UICallback {
    final AccountFormHelper page;


    BirthdayClickListener(AccountFormHelper page) {

        this.page = page;

    }


    @Override

    public void onClick(View v) {

        AppHelper.showLunarDatePicker(this.page.activity, new BirthdayPickCallback(this, v));

    }

}
