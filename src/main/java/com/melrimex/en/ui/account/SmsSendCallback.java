/*
 * Turns the send-code response into one toast: a transport failure shows the error message and
 * code 0 shows "请等待短信". Any other code shows the server message, with "请求验证码失败" as the fallback.
 */
package com.melrimex.en.ui.account;

import com.melrimex.en.model.CommonResponse;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class SmsSendCallback extends ResultCallback<CommonResponse> {
    final SmsCodeController controller;

    SmsSendCallback(SmsCodeController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(HttpRequest request, boolean isOk, HttpError error, CommonResponse result) {
        String message = isOk ? (result.getCode() == 0 ? "请等待短信" : CoreUtils.toStringOr(result.getMessage(), "请求验证码失败")) : error.message;
        ToastUtils.showAppToast(message);
    }
}
