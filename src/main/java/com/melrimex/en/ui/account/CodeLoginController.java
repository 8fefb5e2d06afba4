/*
 * Sets up the SMS-code login form in a root view. It creates the LoginFlow, caps the phone field
 * at 11 characters, and labels and wires the login button to CodeLoginCallback. It also hands the
 * send-code label to an SmsCodeController in login mode. cancelCountdown lets the host detach from
 * the running countdown.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;
import com.app.core.ActivityUtils;

public class CodeLoginController {

    private Activity activity;
    SmsCodeController smsController;
    private View rootView;
    LoginFlow presenter;

    public static CodeLoginController create(Activity activity, View v) {
        CodeLoginController form = new CodeLoginController();
        form.activity = activity;
        form.rootView = v;
        form.bindViews();
        return form;
    }

    private void bindViews() {
        // Created before the button is wired, since CodeLoginCallback reads presenter from this
        // controller on each click.
        this.presenter = new LoginFlow(activity);
        EditText et_phone = rootView.findViewById(R.id.et_phone);
        EditText et_code = rootView.findViewById(R.id.et_code);

        AppHelper.limitInputLength(et_phone, 11);

        TextView btn_login = rootView.findViewById(R.id.btn_login);
        btn_login.setText("登录");

        ActivityUtils.setOnClick(btn_login, new CodeLoginCallback(this, et_phone, et_code));

        TextView textView = rootView.findViewById(R.id.tv_code_send);
        smsController = new SmsCodeController();
        smsController.init(activity, textView, et_phone, "login");
    }

    public void cancelCountdown(){
        if(smsController != null) {
            this.smsController.cancelCountdown();
        }
    }
}
