package com.melrimex.en.ui.account;

import android.app.Activity;

import com.melrimex.teacher.AccountApi;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.StuMainActivity;
import com.melrimex.en.ui.prompt.StudentListDialog;
import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.UserInfoModel;
import com.app.core.prompt.ProgressDialog;

/**
 * Runs the login request, then loads student or teacher info depending on SoundConfig.studentSide,
 * and opens the matching main screen.
 */
public class LoginFlow {


    Activity activity;
    /**
     * Created by each login call and dismissed by the info callbacks.
     */
    ProgressDialog progressDialog;

    public LoginFlow(Activity activity) {
        this.activity = activity;
    }

    private void loadTeacherInfo() {
        TeacherApi.getTeacherInfo( new TeacherInfoCallback(this));
    }

    void showStudentPicker(AuthTokenModel token, UserInfoModel userInfo) {
        StudentListDialog dlg = new StudentListDialog(activity, userInfo.getStudents(), 0);
        dlg.setOnItemSelectedCallback(new StudentSelectListener(this, dlg, token, userInfo));
        dlg.show();
    }

    /**
     * -1 means no student. Any index of 0 or more must be valid in userInfo's student list, and
     * that student is marked selected. userInfo may be null only with -1.
     */
    final void finishLogin(AuthTokenModel token, UserInfoModel userInfo, int selectedIndex) {
        token.setUserInfo(userInfo);
        if (selectedIndex >= 0) {
            userInfo.setCurrentStudentIndex(selectedIndex);
            userInfo.getStudents().get(selectedIndex).setSelected(1);
        }
        // Stored only after the token carries the user info and the selection.
        UserSession.getInstance().login(token);
        activity.startActivity(StuMainActivity.getStartIntent(activity));
        activity.onBackPressed();
    }

    /**
     * On the teacher side the session login is stored before teacher info is fetched, because
     * TeacherInfoCallback reads the token back from the session.
     */
    final void handleLogin(AuthTokenModel token) {
        if (SoundConfig.studentSide) {
            fetchUserInfo(token);
        } else {
            UserSession.getInstance().login(token);
            loadTeacherInfo();
        }
    }

    public void fetchUserInfo(AuthTokenModel token) {
        AccountApi.getStudentInfo(token, new UserInfoCallback(this, token));
    }

    public void loginWithPassword(String account, String pwd) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.show();

        // The role sent follows the same studentSide flag that handleLogin branches on.
        AccountApi.loginWithPassword(
                SoundConfig.studentSide ? "student" : "teacher",
                account,
                pwd,
                new PasswordLoginCallback(this, account, pwd));
    }

    public void loginWithCode(String phone, String code) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.show();
        AccountApi.loginWithSms(SoundConfig.studentSide ? "student" : "teacher", phone, code, new LoginSuccessCallback(this, phone));
    }
}
