/*
 * Finishes a login once the user picks a student in StudentListDialog, using the token and user
 * info captured when the picker was opened.
 */
package com.melrimex.en.ui.account;

import com.melrimex.en.ui.prompt.StudentListDialog;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.UserInfoModel;

class StudentSelectListener implements StudentListDialog.ItemSelectedCallback {
    final LoginFlow outer;
    final StudentListDialog dialog;
    final AuthTokenModel token;
    final UserInfoModel userInfo;

    StudentSelectListener(LoginFlow outer, StudentListDialog dialog, AuthTokenModel token, UserInfoModel userInfo) {
        this.outer = outer;
        this.dialog = dialog;
        this.token = token;
        this.userInfo = userInfo;
    }

    @Override
    public void onItemSelected(Object item, int pos) {
        //完成登录
        dialog.dismiss();
        // The picked position becomes the current student index, which finishLogin also marks as
        // selected.
        outer.finishLogin(token, userInfo, pos);
    }
}
