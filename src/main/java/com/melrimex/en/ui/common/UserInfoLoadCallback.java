/*
 * Applies a refreshed user info reply. It stores the reply in the saved auth token, reselects the
 * student who was current before, writes the token into the session and redraws the fragment; a
 * failed or null reply shows a toast instead.
 */
package com.melrimex.en.ui.common;

import com.melrimex.teacher.SessionHelper;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.UserInfoModel;
import com.app.core.UserSession;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class UserInfoLoadCallback extends ResultCallback<UserInfoModel> {
    final StuMineFragment fragment;

    UserInfoLoadCallback(StuMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, UserInfoModel result) {
        if (success && result != null) {
            // The current student number is read before the token is updated. With no students it
            // is an empty string.
            String selectedStuNo = SessionHelper.hasStudents() ? SessionHelper.getCurrentStudent().getStudentNo() : "";
            AuthTokenModel token = SessionHelper.getAuthToken();
            token.setUserInfo(result);
            // keep the previously selected student selected in the refreshed info
            for (int i = 0; i < CoreUtils.collectionSize(result.getStudents()); i++) {
                // For example, with S2 current and refreshed students [S1, S2], index 1 becomes
                // current and S2 is marked selected. If several students match, the last one sets
                // the index.
                if (result.getStudents().get(i).getStudentNo().equals(selectedStuNo)) {
                    token.getUserInfo().setCurrentStudentIndex(i);
                    result.getStudents().get(i).setSelected(1);
                }
            }
            UserSession.getInstance().updateUser(token);
            this.fragment.setupUserInfo();
        } else {
            ToastUtils.showAppToast("获取用户信息失败");
        }
    }
}
