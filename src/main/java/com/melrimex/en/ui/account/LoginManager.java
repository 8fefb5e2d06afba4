/*
 * Runs the login sequence for an activity: a credential request, then a profile request, then
 * navigation to the role's main screen. Both entry points show a ProgressDialog held in a shared
 * field and send "student" or "teacher" according to Config.STUDENT. The dialog stays up across
 * the follow-up profile request and is dismissed in its callback or on a credential failure.
 * Students are registered with UserCenter only after a student is chosen, while teachers are
 * registered first and their stored token is then read back and given teacher info.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;

import com.melrimex.en.Config;
import com.melrimex.en.Httper;
import com.melrimex.en.Httper2;
import com.melrimex.en.ui.StuMainActivity;
import com.melrimex.en.ui.TcMainActivity;
import com.melrimex.en.ui.prompt.StudentListDialog;
import com.app.core.UserCenter;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.StudentModel;
import com.app.core.model.TeachInfoModel;
import com.app.core.model.UserInfoModel;
import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.Toaster;

import org.torbevo.core.Lang;
import org.torbevo.http.AyoRequest;
import org.torbevo.http.callback.BaseHttpCallback;
import org.torbevo.http.callback.FailInfo;

public class LoginManager {
    private Activity activity;
    private ProgressDialog progressDialog;

    public LoginManager(Activity activity) {
        this.activity = activity;
    }

    public void loginPhone(final String phoneNumber, String code) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.show();
        // The role string decides which account type the server authenticates.
        Httper.loginPhone(Config.STUDENT?"student":"teacher", phoneNumber, code, new BaseHttpCallback<AuthTokenModel>() {
            @Override
            public void onFinish(AyoRequest request, boolean isSuccess, FailInfo failInfo, AuthTokenModel o) {
                if (isSuccess) {
                    // The username and role flag are stored on the token before it is handed on.
                    o.setUsername(phoneNumber);
                    o.setStudent(Config.STUDENT);
                    onLoginOk(o);
                } else {
                    progressDialog.dismiss();
                    Toaster.toastLong(Lang.snull(failInfo.reason, "登录失败"));
                }
            }
        });
    }

    public void loginAccount(final String username, String password) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.show();
        Httper.loginAccount(Config.STUDENT?"student":"teacher", username, password, new BaseHttpCallback<AuthTokenModel>() {
            @Override
            public void onFinish(AyoRequest request, boolean isSuccess, FailInfo failInfo, AuthTokenModel o) {
                if (isSuccess) {
                    o.setUsername(username);
                    o.setStudent(Config.STUDENT);
                    onLoginOk(o);
                } else {
                    progressDialog.dismiss();
                    String msg;
                    // 400 maps to a fixed wrong-credentials text, 401 shows the server's reason,
                    // and any other code shows a generic authentication error.
                    if (failInfo.code == 400) {
                        msg = "用户名或密码错误";
                    } else if (failInfo.code == 401) {
                        msg = failInfo.reason;
                    } else {
                        msg = "认证异常";
                    }
                    Toaster.toastLong(activity, msg);
                }
            }
        });
    }

    private void onLoginOk(AuthTokenModel auth) {
        if (Config.STUDENT)
            loadUserInfo(auth);
        else {
            // Teachers are registered before the detail request because loadTeacherInfo reads the
            // current user back from UserCenter.
            UserCenter.getDefault().notifyLoginOk(auth);
            loadTeacherInfo();
        }
    }

    /**
     * Picks the student: a null profile or an empty list gives index -1, exactly one student gives
     * 0 without asking, and more than one opens a chooser.
     */
    public void loadUserInfo(final AuthTokenModel auth) {
        Httper.getUserInfo(auth, new BaseHttpCallback<UserInfoModel>() {
            @Override
            public void onFinish(AyoRequest request, boolean isSuccess, FailInfo failInfo, UserInfoModel o) {
                progressDialog.dismiss();
                if (isSuccess) {
                    if (o == null || Lang.isEmpty(o.getStudents())) {
                        onStudentSelected(auth, o, -1);
                    } else {
                        if (Lang.count(o.getStudents()) == 1) {
                            onStudentSelected(auth, o, 0);
                        } else {
                            showStudentListDialog(auth, o);
                        }
                    }
                } else {
                    // No login is recorded on this path, so the user stays on the current screen.
                    Toaster.toastLong("获取用户信息失败");
                }
            }
        });
    }

    private void loadTeacherInfo() {
        Httper2.getTeacherDetailUserInfo(new BaseHttpCallback<TeachInfoModel>() {
            @Override
            public void onFinish(AyoRequest request, boolean isSuccess, FailInfo failInfo, TeachInfoModel o) {
                progressDialog.dismiss();
                if (isSuccess) {
                    AuthTokenModel auth = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
                    auth.setTeacherInfo(o);
                    UserCenter.getDefault().refreshUserInfo(auth);
                    // Opens the main screen, then calls onBackPressed to leave the login screen.
                    activity.startActivity(TcMainActivity.getStartIntent(activity));
                    activity.onBackPressed();
                } else {
                    // The teacher stays registered with UserCenter even though this detail request
                    // failed, and no navigation happens.
                    Toaster.toastLong("获取用户信息失败");
                }
            }
        });
    }

    private void showStudentListDialog(final AuthTokenModel auth, final UserInfoModel userInfo) {
        final StudentListDialog dialog = new StudentListDialog(activity, userInfo.getStudents(), 0);
        dialog.setOnItemSelectedCallback(new StudentListDialog.OnItemSelectedCallback() {
            @Override
            public void onSelected(Object obj, int pos) {
                dialog.dismiss();
                // The chooser's pos becomes the student index used below.
                onStudentSelected(auth, userInfo, pos);
            }
        });
        dialog.show();
    }

    private void onStudentSelected(AuthTokenModel auth, UserInfoModel userInfo, int idx) {
        auth.setUserInfo(userInfo);
        // -1 means there is no student list, so none is marked; otherwise the chosen student
        // becomes current and is flagged selected with 1.
        if (idx >= 0) {
            userInfo.setCurrentStudentIndex(idx);
            ((StudentModel) userInfo.getStudents().get(idx)).setSelected(1);
        }
        UserCenter.getDefault().notifyLoginOk(auth);
        activity.startActivity(StuMainActivity.getStartIntent(activity));
        activity.onBackPressed();
    }
}
