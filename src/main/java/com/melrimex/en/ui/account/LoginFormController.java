/*
 * Runs the phone-and-password login form. bindViews creates the LoginFlow, caps the phone at 11
 * characters and the password at 20, and wires the login, register and forgot-password clicks to
 * small callback classes. A login click comes back to submit, which validates both fields and only
 * then asks LoginFlow for a password login. The register button and its divider are hidden unless
 * SoundConfig.studentSide is true.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.countdown.AppHelper;
import com.app.core.ActivityUtils;
import com.app.core.prompt.ToastUtils;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.core.Validator;

public class LoginFormController {

    Activity activity;

    private View rootView;
    LoginFlow presenter;

    public static LoginFormController create(Activity activity, View v) {
        LoginFormController form = new LoginFormController();
        form.activity = activity;
        form.rootView = v;
        form.bindViews();
        return form;
    }

    private void bindViews() {
        if(!SoundConfig.studentSide) {
            rootView.findViewById(R.id.line1).setVisibility(View.GONE);
            rootView.findViewById(R.id.btn_register).setVisibility(View.GONE);
        }
        this.presenter = new LoginFlow(activity);

        EditText et_phone = rootView.findViewById(R.id.et_phone);
        EditText et_pwd = rootView.findViewById(R.id.et_pwd);

        AppHelper.limitInputLength(et_phone, 11);
        AppHelper.limitInputLength(et_pwd, 20);

        View btn_login = rootView.findViewById(R.id.btn_login);
        View tv_forget_password = rootView.findViewById(R.id.tv_forget_password);
        View btn_register = rootView.findViewById(R.id.btn_register);

        boolean showRegisterView = SoundConfig.studentSide;

        ActivityUtils.setOnClick(btn_login, new LoginSubmitCallback(this));

        ActivityUtils.setOnClick(btn_register, new RegisterNavCallback(this));

        ActivityUtils.setOnClick(tv_forget_password, new PwdResetNavCallback(this));
    }

    /**
     * Looks both fields up again by id on each call instead of keeping references from bindViews.
     */
    final void submit(){
        EditText et_phone = rootView.findViewById(R.id.et_phone);
        EditText et_pwd = rootView.findViewById(R.id.et_pwd);

        String phone = ViewUtils.getTrimmedText(et_phone);
        String pwd = ViewUtils.getTrimmedText(et_pwd);

        // The phone must be non-blank and pass Validator.isMobile; either failure shows the same
        // prompt.
        if(CoreUtils.isBlank(phone) || !Validator.isMobile(phone)) {
            ToastUtils.showMessage("请输入手机号");
            return;
        }
        // Length must be 6 to 20 inclusive as measured by CoreUtils.stringLength: a five-character
        // password such as "abc12" fails, while "abc123" passes.
        if(CoreUtils.isBlank(pwd) || CoreUtils.stringLength(pwd) < 6 || CoreUtils.stringLength(pwd) > 20) {
            ToastUtils.showMessage("请输入正确的密码");
            return;
        }

        presenter.loginWithPassword(phone, pwd);
    }
}
