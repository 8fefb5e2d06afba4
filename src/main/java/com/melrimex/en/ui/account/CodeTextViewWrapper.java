/*
 * Drives a send-verification-code button. On click it checks the phone field, may ask the server
 * whether the number is registered, and then requests an SMS code. The countdown lives in the
 * process-wide PhoneCodeGlobalCountDown, so every instance shares one lock. While it runs, clicks
 * are ignored and the button text shows the remaining seconds. init must run first because it
 * stores the activity that keys the timer callback, and hosts call clearTickDownCallback when
 * their screen ends so the timer stops writing to these views.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrimex.en.Httper;
import com.melrimex.en.model.CheckRegisteredModel;
import com.melrimex.en.model.CommonResponse;
import com.melrimex.en.utils.CountDownTimer;
import com.melrimex.en.utils.PhoneCodeGlobalCountDown;
import com.app.core.UI;
import com.app.core.UICallback;
import com.app.core.prompt.Toaster;

import org.torbevo.Kit;
import org.torbevo.core.Lang;
import org.torbevo.core.Strings;
import org.torbevo.http.AyoRequest;
import org.torbevo.http.callback.BaseHttpCallback;
import org.torbevo.http.callback.FailInfo;

/**
 * 发送验证码、倒计时按钮。
 */
public class CodeTextViewWrapper {
    /**
     * Used as the key under which the tick callback is added to and removed from the shared timer.
     */
    private Activity activity;
    TextView tv_code_send;
    EditText et_phone;

    /**
     * forWhat picks the pre-check: "register" needs an unregistered number, "pwd_forget" a
     * registered one, and "login" none; any other value makes the click do nothing after the phone
     * is validated.
     */
    public void init(Activity activity, TextView tv_code_send, EditText et_phone, String forWhat) {
        this.activity = activity;
        this.tv_code_send = tv_code_send;
        this.et_phone = et_phone;

        //点击发送验证码
        UI.onclick(tv_code_send, new UICallback() {
            @Override
            public void onClick(View v) {
                // A countdown started from any screen blocks new requests until it finishes.
                if (PhoneCodeGlobalCountDown.INSTANCE.isRunning()) {
                    return;
                }
                final String phone = Kit.textTrim(et_phone);
                if (Lang.isEmpty(phone) || !Strings.isMobile(phone)) {
                    Toaster.toastShort("请输入正确的手机号");
                    return;
                }

                if (forWhat.equals("register")) {//注册验证码
                    Httper.checkPhoneAlreadyRegisterd(phone, new BaseHttpCallback<CheckRegisteredModel>() {
                        @Override
                        public void onFinish(AyoRequest request, boolean isSuccess, FailInfo failInfo, CheckRegisteredModel response) {
                            if (isSuccess) {
                                // Code 2 is read here as not yet registered, so a code is sent
                                // only then; the pwd_forget branch below does the opposite.
                                if (response.getCode() == 2) {
                                    getCode(phone);
                                } else {
                                    Toaster.toastShort("手机号已经注册");
                                }
                            } else {
                                // On failure the response may be null, so the server message is
                                // used only when present; otherwise the default text is shown.
                                Toaster.toastLong(Lang.snull(response == null ? null : response.getMessage(), "请求验证码出错"));
                            }
                        }
                    });
                } else if (forWhat.equals("login")) {
                    getCode(phone);
                } else if (forWhat.equals("pwd_forget")) {//密码忘记的验证码
                    Httper.checkPhoneAlreadyRegisterd(phone, new BaseHttpCallback<CheckRegisteredModel>() {
                        @Override
                        public void onFinish(AyoRequest request, boolean isSuccess, FailInfo failInfo, CheckRegisteredModel response) {
                            if (isSuccess) {
                                if (response.getCode() == 2) {
                                    Toaster.toastShort("手机号未注册");
                                } else {
                                    getCode(phone);
                                }
                            } else {
                                Toaster.toastLong(Lang.snull(response == null ? null : response.getMessage(), "请求验证码出错"));
                            }
                        }
                    });
                }
            }
        });

        // Reattaches the display when this screen opens mid-countdown, for example after another
        // screen started it.
        if (PhoneCodeGlobalCountDown.INSTANCE.isRunning()) {
            addTickDownCallback();
        }
    }

    private void getCode(String phone) {
        // The countdown starts before the request, so the button stays locked for the full period
        // even if the request then fails.
        PhoneCodeGlobalCountDown.INSTANCE.start();
        addTickDownCallback();
        Httper.getCode(phone, new BaseHttpCallback<CommonResponse>() {
            @Override
            public void onFinish(AyoRequest request, boolean isSuccess, FailInfo failInfo, CommonResponse response) {
                if (isSuccess) {
                    if (response.getCode() == 0) {
                        Toaster.toastLong("请等待短信");
                    } else {
                        Toaster.toastLong(Lang.snull(response.getMessage(), "请求验证码失败"));
                    }
                } else {
                    // On a transport failure only failInfo's reason is shown and the response is
                    // not read.
                    Toaster.toastLong(failInfo.reason);
                }
            }
        });
    }

    private void addTickDownCallback() {
        // Removing first keeps at most one callback per activity, so repeated calls do not double
        // the text updates.
        clearTickDownCallback();
        if (PhoneCodeGlobalCountDown.INSTANCE.isRunning()) {
            PhoneCodeGlobalCountDown.INSTANCE.getTimer().addCallback(activity, new CountDownTimer.Callback() {
                @Override
                public void onCountdown(long leftMilliSeconds, long totalMilliSeconds) {
                    // Integer division truncates, so 59,999 ms left displays as 59秒.
                    tv_code_send.setText((leftMilliSeconds / 1000) + "秒");
                }

                @Override
                public void onFinish(long totalMilliSeconds) {
                    tv_code_send.setText("发送验证码");
                }
            });
        }
    }

    public void clearTickDownCallback() {
        // The timer may not exist before the first start, hence the null check.
        if (PhoneCodeGlobalCountDown.INSTANCE.getTimer() != null) {
            PhoneCodeGlobalCountDown.INSTANCE.getTimer().removeCallback(activity);
        }
    }

}
