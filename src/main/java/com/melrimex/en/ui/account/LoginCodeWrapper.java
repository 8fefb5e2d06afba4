/*
 * Binds a phone-and-SMS-code login form. init wires the login button and attaches a
 * CodeTextViewWrapper in login mode to the send-code text. The login click checks the phone and a
 * non-empty code, then passes the Validator check, then calls LoginManager.loginPhone.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.Validator;
import com.melrimex.en.utils.AppUtils;
import com.app.core.UI;
import com.app.core.UICallback;
import com.app.core.prompt.Toaster;

import org.torbevo.Kit;
import org.torbevo.core.Lang;
import org.torbevo.core.Strings;

public class LoginCodeWrapper {
    private Activity activity;
    private View view;
    LoginManager loginManager;
    CodeTextViewWrapper codeTextViewWrapper;

    public static LoginCodeWrapper bind(Activity activity, View rootView) {
        LoginCodeWrapper w = new LoginCodeWrapper();
        w.activity = activity;
        w.view = rootView;
        w.init();
        return w;
    }

    private void init() {
        loginManager = new LoginManager(activity);
        EditText et_phone = view.findViewById(R.id.et_phone);
        EditText et_code = view.findViewById(R.id.et_code);
        // Only the phone is capped at 11; the code field gets no length limit or format check
        // here.
        AppUtils.limit(et_phone, 11);

        TextView btn_login = view.findViewById(R.id.btn_login);
        btn_login.setText("登录");
        UI.onclick(btn_login, new UICallback() {
            @Override
            public void onClick(View v) {
                String phone = Kit.textTrim(et_phone);
                String code = Kit.textTrim(et_code);
                if (Lang.isEmpty(phone) || !Strings.isMobile(phone)) {
                    Toaster.toastShort("请输入手机号");
                    return;
                }
                if (Lang.isEmpty(code) ) {
                    Toaster.toastShort("请输入验证码");
                    return;
                }
                // When this returns false the login stops with no toast from this class.
                if(!Validator.checkPhoneLogin())
                    return;

                loginManager.loginPhone(phone, code);
            }
        });

        TextView tv_send = view.findViewById(R.id.tv_code_send);
        codeTextViewWrapper = new CodeTextViewWrapper();
        // "login" skips the registration pre-check, so the code request goes out right after the
        // phone is validated.
        codeTextViewWrapper.init(activity, tv_send, et_phone, "login");
    }

    /**
     * Lets the host detach this form's countdown display when its screen ends.
     */
    public void clearTickDownCallback() {
        if(codeTextViewWrapper != null)
            codeTextViewWrapper.clearTickDownCallback();
    }


}
