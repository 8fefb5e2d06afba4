/*
 * Password reset screen: it secures the window, caps the phone and password inputs, wires the
 * submit button and an SMS code sender tagged for password reset, and on submit shows a progress
 * dialog and calls the reset endpoint of the student or teacher API. The SMS countdown controller
 * lives from onCreate2 to onDestroy2.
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
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.countdown.AppHelper;
import com.app.core.ActivityUtils;
import com.app.core.prompt.ProgressDialog;

import org.torbevo.StatusBarUtils;
import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;

public class PwdResetActivity extends MyBaseActivity {

    /**
     * Created in onCreate2; calling clearTickDownCallback before that would dereference null.
     */
    SmsCodeController codeTextViewWrapper;


    public static Intent getStartIntent(Activity activity) {

        Intent starter = new Intent(activity, PwdResetActivity.class);

        return starter;

    }


    public void clearTickDownCallback() {

        codeTextViewWrapper.cancelCountdown();

    }


    @Override

    protected int getLayoutId() {

        return R.layout.ac_ac_pwd_reset;

    }


    @Override

    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {

        // FLAG_SECURE blocks screenshots and hides the window in the recent-apps preview; it is
        // set before super.onCreate2 builds the screen.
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

        ActivityUtils.setOnClick(id(R.id.tb_container_left), new PwdResetBackListener(this));


        EditText etPhone = (EditText) id(R.id.et_phone);

        // The phone input is capped at 11 characters and the password at 20; the code input has no
        // cap.
        AppHelper.limitInputLength(etPhone, 11);

        EditText etCode = (EditText) id(R.id.et_code);


        EditText pwd1 = (EditText) id(R.id.et_pwd);

        AppHelper.limitInputLength(pwd1, 20);


        ActivityUtils.setOnClick((TextView) id(R.id.btn_login), new PwdResetSubmitListener(this, etPhone, etCode, pwd1));


        //获取验证码

        TextView tvCode = (TextView) id(R.id.tv_code_send);

        codeTextViewWrapper = new SmsCodeController();

        // The tag pwd_forget goes to the controller with the phone input; Register1Activity passes
        // register instead.
        codeTextViewWrapper.init(this, tvCode, etPhone, "pwd_forget");

    }


    @Override

    protected void onDestroy2() {

        super.onDestroy2();

        clearTickDownCallback();

    }


    /**
     * The API takes phone, new password, then code, unlike this method's phone, code, password
     * order; the dialog goes to the callback and is not dismissed here.
     */
    public void submit(String phone, String code, String pwd1) {

        ProgressDialog dialog = new ProgressDialog(this);

        dialog.show();

        // studentSide picks both endpoint and callback: PingusApi with PwdResetCallback, otherwise
        // TeacherApi with PwdResetBoolCallback.
        if (SoundConfig.studentSide) {

            PingusApi.resetPassword(phone, pwd1, code, new PwdResetCallback(this, dialog));

        } else {

            TeacherApi.resetPassword(phone, pwd1, code, new PwdResetBoolCallback(this, dialog));

        }

    }

}
