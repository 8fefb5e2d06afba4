/*
 * Click handler for the city row that only shows a toast saying the city cannot be changed, in any
 * edit mode.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.app.core.prompt.ToastUtils;

class CityLockedClickListener implements View.OnClickListener {
    final UserInfoParentActivity activity;

    CityLockedClickListener(UserInfoParentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showMessage("城市不可修改");
    }
}
