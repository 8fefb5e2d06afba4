/*
 * Opens the campus picker once a campus list is present; otherwise it asks the user to pick a city
 * first.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.app.core.UICallback;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;

class CampusPickClickListener extends UICallback {
    final AccountFormHelper page;


    CampusPickClickListener(AccountFormHelper page) {

        this.page = page;

    }


    @Override

    public void onClick(View v) {

        // campuses is set by CampusListCallback after a city is chosen.
        if (CoreUtils.isCollectionEmpty(this.page.campuses)) {

            ToastUtils.showMessage("请先选择城市");

        } else {

            this.page.showCampusPicker(this.page.activity);

        }

    }

}
