/*
 * Send-code click handler: it ignores clicks while the shared countdown runs, checks the phone
 * number, then branches on action. "register" and "pwd_forget" first ask the server whether the
 * number is registered, each with a different callback. "login" requests the code straight away
 * through SmsCodeController, and any other action does nothing.
 */
package com.melrimex.en.ui.account;

import android.view.View;
import android.widget.EditText;

import com.melrimex.teacher.ApiService;
import com.melrimex.en.countdown.CountdownManager;
import com.melrimex.en.model.CheckRegisteredModel;
import com.app.core.UICallback;
import com.app.core.prompt.ToastUtils;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.core.Validator;

class PhoneSubmitCallback extends UICallback {
    final EditText phoneInput;
    final String action;
    final SmsCodeController owner;

    PhoneSubmitCallback(SmsCodeController owner, EditText phoneInput, String action) {
        this.owner = owner;
        this.phoneInput = phoneInput;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // CountdownManager.INSTANCE is shared, so a countdown started from any screen blocks the
        // button here too.
        if (CountdownManager.INSTANCE.isCountingDown()) {
            return;
        }
        String phone;
        phone = ViewUtils.getTrimmedText(phoneInput);

        if (CoreUtils.isBlank(phone) || !Validator.isMobile(phone)) {
            ToastUtils.showMessage("请输入正确的手机号");
        } else {
            // action must not be null, since equals is called on it.
            if (action.equals("register")) {
                ApiService.checkMobileRegistered(phone, new PhoneRegisteredCheckCallback(this, phone));
            } else if (action.equals("login")) {
                owner.requestSmsCode(phone);
            } else if (action.equals("pwd_forget")) {
                ApiService.checkMobileRegistered(phone, new PhoneUnregisteredCheckCallback(this, phone));
            }
        }
    }
}
