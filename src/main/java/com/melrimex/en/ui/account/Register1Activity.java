/*
 * First registration screen: it checks phone, SMS code and password, shows a progress dialog and
 * calls PingusApi.register, while login signs in with given credentials under a role chosen by
 * SoundConfig. The screen also secures its window, places the back button below the status bar and
 * runs an SMS code controller tagged for registration, which onDestroy2 cancels.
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
import org.torbevo.core.Validator;

public class Register1Activity extends MyBaseActivity {

    /**
     * Set in onCreate2 and used by clearTickDownCallback, which onDestroy2 calls; it is null until
     * onCreate2 runs.
     */
    SmsCodeController codeTextViewWrapper;


    public static Intent getStartIntent(Activity activity) {

        Intent starter = new Intent(activity, Register1Activity.class);

        return starter;

    }


    final void register() {

        EditText etPhone = (EditText) id(R.id.et_phone);

        EditText etCode = (EditText) id(R.id.et_code);

        EditText pwd1 = (EditText) id(R.id.et_pwd1);

        // Inputs are trimmed first, so a password entered with surrounding spaces is judged by its
        // inner length.
        String phone = ViewUtils.getTrimmedText(etPhone);

        String code = ViewUtils.getTrimmedText(etCode);

        String pwd = ViewUtils.getTrimmedText(pwd1);


        // Checks run in the order phone, code, password; the first failure shows its toast and
        // stops, so one message appears per click.
        if (CoreUtils.isBlank(phone) || !Validator.isMobile(phone)) {

            ToastUtils.showMessage("请输入手机号");

            return;

        }

        if (CoreUtils.isBlank(code)) {

            ToastUtils.showMessage("请输入验证码");

            return;

        }

        // The password must be 6 to 20 characters: 5 characters fails here, and although the input
        // is capped at 20 the upper bound is still checked.
        if (CoreUtils.isBlank(pwd) || CoreUtils.stringLength(pwd) < 6 || CoreUtils.stringLength(pwd) > 20) {

            ToastUtils.showMessage("请输入正确的密码");

            return;

        }

        ProgressDialog dialog = new ProgressDialog(getActivity());

        dialog.show();

        // The phone and password are also handed to RegisterCallback along with the dialog.
        PingusApi.register(phone, pwd, code, new RegisterCallback(this, dialog, phone, pwd));

    }


    public void clearTickDownCallback() {

        codeTextViewWrapper.cancelCountdown();

    }


    @Override

    protected int getLayoutId() {

        return R.layout.ac_ac_register1;

    }


    /**
     * The activity argument is used for the dialog and passed on to Register1LoginCallback, which
     * starts the next screen from it.
     */
    public void login(Activity activity, String username, String password) {

        ProgressDialog dialog = new ProgressDialog(activity);

        dialog.show();

        // Role is "student" on the student side and "teacher" otherwise.
        String mode = SoundConfig.studentSide ? "student" : "teacher";

        PingusApi.loginWithPassword(mode, username, password, new Register1LoginCallback(this, dialog, username, activity));

    }


    @Override

    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {

        // FLAG_SECURE is set before super.onCreate2 so the window is secured from the start.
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

        ActivityUtils.setOnClick(id(R.id.tb_container_left), new Register1BackListener(this));


        //注册按钮

        EditText etPhone = (EditText) id(R.id.et_phone);

        EditText etCode = (EditText) id(R.id.et_code);

        EditText pwd1 = (EditText) id(R.id.et_pwd1);

        AppHelper.limitInputLength(etPhone, 11);

        AppHelper.limitInputLength(pwd1, 20);


        ActivityUtils.setOnClick((TextView) id(R.id.btn_login), new RegisterClickListener(this));


        //获取验证码

        TextView tvCode = (TextView) id(R.id.tv_code_send);

        codeTextViewWrapper = new SmsCodeController();

        codeTextViewWrapper.init(this, tvCode, etPhone, "register");

    }


    @Override

    protected void onDestroy2() {

        super.onDestroy2();

        clearTickDownCallback();

    }

}
