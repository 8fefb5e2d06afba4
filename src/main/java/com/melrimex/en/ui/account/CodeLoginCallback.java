/*
 * Validates the phone and SMS code fields of the code-login form on click and, when they pass,
 * starts a code login through the controller's LoginFlow.
 */
package com.melrimex.en.ui.account;

import android.view.View;
import android.widget.EditText;

import com.melrimex.teacher.FeatureFlags;
import com.app.core.UICallback;
import com.app.core.prompt.ToastUtils;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.core.Validator;

class CodeLoginCallback extends UICallback {
    final CodeLoginController controller;
    final EditText phoneInput;
    final EditText codeInput;

    CodeLoginCallback(CodeLoginController controller, EditText phoneInput, EditText codeInput) {
        this.controller = controller;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    @Override
    public void onClick(View v) {
        String phone = ViewUtils.getTrimmedText(phoneInput);
        String code = ViewUtils.getTrimmedText(codeInput);
        // A blank or non-mobile phone stops here with a toast; the code only has to be non-blank.
        if (CoreUtils.isBlank(phone) || !Validator.isMobile(phone)) {
            ToastUtils.showMessage("请输入手机号");
            return;
        }
        if (CoreUtils.isBlank(code)) {
            ToastUtils.showMessage("请输入验证码");
            return;
        }
        // When FeatureFlags.isEnabled is false the click ends silently, with no message.
        if(!FeatureFlags.isEnabled()){
            return;
        }
        controller.presenter.loginWithCode(phone, code);

    }
}
