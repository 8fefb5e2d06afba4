/*
 * Click handler for the campus row that only shows a toast saying the campus cannot be changed, in
 * any edit mode.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.app.core.prompt.ToastUtils;

class CampusLockedClickListener implements View.OnClickListener {
    final UserInfoParentActivity activity;

    CampusLockedClickListener(UserInfoParentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showMessage("所属校区不可修改");
    }
}
