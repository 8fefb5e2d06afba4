/*
 * Lets an SMS code be sent only for a phone number that is not registered yet: response code 2
 * requests the code through owner.owner, and any other code shows an already-registered toast.
 */
package com.melrimex.en.ui.account;

import com.melrimex.en.model.CheckRegisteredModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class PhoneRegisteredCheckCallback extends ResultCallback<CheckRegisteredModel> {
    final PhoneSubmitCallback owner;

    final String phone;


    PhoneRegisteredCheckCallback(PhoneSubmitCallback owner, String phone) {

        this.owner = owner;

        this.phone = phone;

    }


    @Override

    public void onResult(HttpRequest request, boolean success, HttpError error, CheckRegisteredModel response) {

        if (success) {

            if (response.getCode() == 2) {

                this.owner.owner.requestSmsCode(this.phone);

            } else {

                ToastUtils.showMessage("手机号已经注册");

            }

        } else {

            // A failed request shows the error message, or a fixed request-code error text when it
            // has none.
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "请求验证码出错"));

        }

    }

}
