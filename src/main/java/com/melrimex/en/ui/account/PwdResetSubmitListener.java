/*
 * Validates the reset form on click and passes the trimmed account, code and password to
 * PwdResetActivity.submit. The checks run in order and stop at the first failure with a message
 * toast, so submit is reached only when all three pass.
 */
package com.melrimex.en.ui.account;

import android.view.View;
import android.widget.EditText;

import com.app.core.UICallback;
import com.app.core.prompt.ToastUtils;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.core.Validator;

class PwdResetSubmitListener extends UICallback {
    final PwdResetActivity activity;
    final EditText accountInput;
    final EditText phoneInput;
    final EditText passwordInput;

    PwdResetSubmitListener(PwdResetActivity activity, EditText accountInput, EditText phoneInput, EditText passwordInput) {
        this.activity = activity;
        this.accountInput = accountInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View v) {
        String account = ViewUtils.getTrimmedText(accountInput);
        String phone = ViewUtils.getTrimmedText(phoneInput);
        String pwd = ViewUtils.getTrimmedText(passwordInput);

        // The account must pass Validator.isMobile, while the phone field (the code) is only checked
        // for blank.
        if (CoreUtils.isBlank(account) || !Validator.isMobile(account)) {
            ToastUtils.showMessage("请输入手机号");
            return;
        }
        if (CoreUtils.isBlank(phone)) {
            ToastUtils.showMessage("请输入验证码");
            return;
        }
        // The password length must lie in 6 to 20 inclusive by CoreUtils.stringLength: 5 fails, 6
        // and 20 pass, and 21 fails. A wrong length shows the same prompt as a blank password.
        if (CoreUtils.isBlank(pwd) || CoreUtils.stringLength(pwd) < 6 || CoreUtils.stringLength(pwd) > 20) {
            ToastUtils.showMessage("请输入密码");
            return;
        }
        activity.submit(account, phone, pwd);
    }
}
