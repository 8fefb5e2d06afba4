/*
 * Ties a send-code label and phone field to the app-wide CountdownManager. init wires the click
 * handler and reattaches to a countdown that is already running. Listeners are keyed by the
 * activity, so cancelCountdown only detaches this activity's listener and never stops the
 * countdown.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.melrimex.teacher.ApiService;
import com.melrimex.en.countdown.CountdownManager;
import com.app.core.ActivityUtils;

public class SmsCodeController {

    TextView sendButton;
    EditText phoneInput;

    private Activity activity;

    public void cancelCountdown() {
        if(CountdownManager.INSTANCE.getCountdown() != null) {
            CountdownManager.INSTANCE.getCountdown().removeListener(activity);
        }
    }

    final void requestSmsCode(String phone) {
        // The shared countdown must start first, otherwise startCountdown's isCountingDown check
        // fails and no listener is attached.
        CountdownManager.INSTANCE.startCountdown();
        startCountdown();
        ApiService.sendSmsCode(phone, new SmsSendCallback(this));
    }

    private void startCountdown() {
        // Clears any listener already registered for this activity before adding a new one.
        cancelCountdown();
        if (CountdownManager.INSTANCE.isCountingDown()) {
            CountdownManager.INSTANCE.getCountdown().addListener(activity, new CountdownCallback(this));
        }
    }

    /**
     * @param action 当前正在进行的操作，取值：register-注册，login-登录、pwd_forget-忘记密码
     */
    public void init(Activity activity, TextView sendButton, EditText phoneInput, String action) {
        this.activity = activity;
        this.sendButton = sendButton;
        this.phoneInput = phoneInput;
        ActivityUtils.setOnClick(sendButton, new PhoneSubmitCallback(this, phoneInput, action));

        if(CountdownManager.INSTANCE.isCountingDown()) {
            startCountdown();
        }
    }
}
