/*
 * Second registration screen: it checks two password entries and registers with the name and token
 * held in SessionInfo, and its login method signs in under the role chosen by SoundConfig. Unlike
 * Register1Activity it has no SMS code controller, and onDestroy2 only calls super.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrimex.teacher.PingusApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.countdown.AppHelper;
import com.app.core.ActivityUtils;
import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.StatusBarUtils;
import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;

public class Register2Activity extends MyBaseActivity {


    public static Intent getStartIntent(Activity activity) {

        Intent starter = new Intent(activity, Register2Activity.class);

        return starter;

    }


    final void register() {

        EditText pwd1 = (EditText) id(R.id.et_pwd1);

        EditText pwd2 = (EditText) id(R.id.et_pwd2);

        String pwd_1 = ViewUtils.getTrimmedText(pwd1);

        String pwd_2 = ViewUtils.getTrimmedText(pwd2);


        // Each entry must be 6 to 20 characters after trimming; both are checked before they are
        // compared.
        if (CoreUtils.isBlank(pwd_1) || CoreUtils.stringLength(pwd_1) < 6|| CoreUtils.stringLength(pwd_1) > 20) {

            ToastUtils.showMessage("请输入正确的密码");

            return;

        }

        if (CoreUtils.isBlank(pwd_2) || CoreUtils.stringLength(pwd_2) < 6|| CoreUtils.stringLength(pwd_2) > 20) {

            ToastUtils.showMessage("请输入正确的密码");

            return;

        }

        // Example: abcdef and abcdeg both pass the length checks but differ, so the mismatch toast
        // is shown.
        if (CoreUtils.notEqual(pwd_1, pwd_2)) {

            ToastUtils.showMessage("两次输入的密码不一致");

            return;

        }

        // getActivity() supplies the context for the progress dialog, which
        // Register2RegisterCallback dismisses.
        ProgressDialog dialog = new ProgressDialog(getActivity());

        dialog.show();

        // SessionInfo's token takes the argument position where Register1Activity passes the SMS
        // code; the password goes to the callback so it can log in after success.
        PingusApi.register(SessionInfo.INSTANCE.getName(), pwd_1, SessionInfo.INSTANCE.getToken(), new Register2RegisterCallback(this, dialog, pwd_1));

    }


    @Override

    protected int getLayoutId() {

        return R.layout.ac_ac_register2;

    }


    /**
     * Called by Register2RegisterCallback once registration returns code 0.
     */
    public void login(Activity activity, String username, String password) {

        ProgressDialog dialog = new ProgressDialog(activity);

        dialog.show();

        // Role is "student" on the student side, otherwise "teacher".
        String mode = SoundConfig.studentSide ? "student" : "teacher";

        PingusApi.loginWithPassword(mode, username, password, new Register2LoginCallback(this, dialog, username, activity));

    }


    @Override

    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {

        // FLAG_SECURE is added before super.onCreate2 builds the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate2(view, savedInstanceState);

        StatusBarUtils.setTranslucentForView(this, 0, findViewById(R.id.container_content));

        StatusBarUtils.setDarkText(this);


        //顶部返回按钮避开状态栏

        View leftContainer = id(R.id.tb_container_left);

        ViewUtils.LayoutParamsBuilder b = ViewUtils.LayoutParamsBuilder.of(id(R.id.tb_container_left));

        b.setTopMargin(CoreUtils.getStatusBarHeight());

        leftContainer.setLayoutParams(b.build());


        //顶部返回按钮

        ActivityUtils.setOnClick(id(R.id.tb_container_left), new Register2BackClickListener(this));


        //注册按钮

        ActivityUtils.setOnClick((TextView) id(R.id.btn_login), new Register2RegisterClickListener(this));


        // These are the two password inputs et_pwd1 and et_pwd2, each capped at 20 characters.
        EditText etPhone1 = (EditText) id(R.id.et_pwd1);

        EditText etPhone2 = (EditText) id(R.id.et_pwd2);

        AppHelper.limitInputLength(etPhone1, 20);

        AppHelper.limitInputLength(etPhone2, 20);


    }


    @Override

    protected void onDestroy2() {

        super.onDestroy2();

    }

}
