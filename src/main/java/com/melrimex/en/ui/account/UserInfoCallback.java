/*
 * Routes a student login by the number of students in the loaded user info.
 */
package com.melrimex.en.ui.account;

import com.app.core.model.AuthTokenModel;
import com.app.core.model.UserInfoModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class UserInfoCallback extends ResultCallback<UserInfoModel> {
    final LoginFlow outer;
    final AuthTokenModel token;

    UserInfoCallback(LoginFlow outer, AuthTokenModel token) {
        this.outer = outer;
        this.token = token;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, UserInfoModel userInfo) {
        outer.progressDialog.dismiss();
        if (success) {
            // A null user info or an empty student list passes -1, which makes finishLogin skip
            // choosing a student.
            if (userInfo != null && CoreUtils.isNotEmpty(userInfo.getStudents())) {
                // Inside this branch the test means two or more students: for example, 3 students
                // open the picker, while exactly 1 finishes at index 0.
                if (CoreUtils.collectionSize(userInfo.getStudents()) != 1) {
                    //多个孩子时，让用户选一个
                    outer.showStudentPicker(token, userInfo);
                } else {
                    //这是一个孩子时
                    outer.finishLogin(token, userInfo, 0);
                }
            } else {
                //可能登录的不是小孩
                outer.finishLogin(token, userInfo, -1);
            }
        } else {
            ToastUtils.showAppToast("获取用户信息失败");
        }
    }
}
