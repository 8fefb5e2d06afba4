/*
 * Lets an SMS code be sent only for a phone number that is already registered, the reverse of
 * PhoneRegisteredCheckCallback: response code 2 shows a not-registered toast and any other code
 * requests the code through owner.owner.
 */
package com.melrimex.en.ui.account;

import com.melrimex.en.model.CheckRegisteredModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class PhoneUnregisteredCheckCallback extends ResultCallback<CheckRegisteredModel> {
    final PhoneSubmitCallback owner;

    final String phone;


    PhoneUnregisteredCheckCallback(PhoneSubmitCallback owner, String phone) {

        this.owner = owner;

        this.phone = phone;

    }


    @Override

    public void onResult(HttpRequest request, boolean success, HttpError error, CheckRegisteredModel response) {

        if (success) {

            if (response.getCode() == 2) {

                ToastUtils.showMessage("手机号未注册");

            } else {

                this.owner.owner.requestSmsCode(this.phone);

            }

        } else {

            // A failed request shows the error message, or a fixed request-code error text when it
            // has none.
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "请求验证码出错"));

        }

    }

}
