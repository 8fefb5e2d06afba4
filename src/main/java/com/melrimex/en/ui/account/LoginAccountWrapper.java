/*
 * Binds a phone-and-password login form. bind stores the activity and view and runs init, which
 * caps field lengths, hides registration when Config.STUDENT is false, and wires the login,
 * register and forgot-password clicks. The login click validates the input locally and hands the
 * trimmed values to a LoginManager, which performs the request and the navigation.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.melrimex.en.Config;
import com.melrimex.en.R;
import com.melrimex.en.utils.AppUtils;
import com.app.core.UI;
import com.app.core.UICallback;
import com.app.core.prompt.Toaster;

import org.torbevo.Kit;
import org.torbevo.core.Lang;
import org.torbevo.core.Strings;

public class LoginAccountWrapper {
    private Activity activity;
    private View view;
    LoginManager loginManager;

    public static LoginAccountWrapper bind(Activity activity, View view) {
        LoginAccountWrapper w = new LoginAccountWrapper();
        w.activity = activity;
        w.view = view;
        w.init();
        return w;
    }

    private void init() {
        // Only students may register, so the register button and its separator line are hidden
        // otherwise.
        if(!Config.STUDENT){
            view.findViewById(R.id.line1).setVisibility(View.GONE);
            view.findViewById(R.id.btn_register).setVisibility(View.GONE);
        }

        loginManager = new LoginManager(activity);
        EditText et_phone = view.findViewById(R.id.et_phone);
        EditText et_pwd = view.findViewById(R.id.et_pwd);
        // 11 caps the phone field at a mobile-number length, and 20 matches the upper bound that
        // login checks.
        AppUtils.limit(et_phone, 11);
        AppUtils.limit(et_pwd, 20);

        View btn_login = view.findViewById(R.id.btn_login);
        View tv_forget_password = view.findViewById(R.id.tv_forget_password);
        View btn_register = view.findViewById(R.id.btn_register);

        boolean isStudent = Config.STUDENT;

        UI.onclick(btn_login, new UICallback() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        UI.onclick(btn_register, new UICallback() {
            @Override
            public void onClick(View v) {
                activity.startActivity(Register1Activity.getStartIntent(activity));
            }
        });
        UI.onclick(tv_forget_password, new UICallback() {
            @Override
            public void onClick(View v) {
                activity.startActivity(PwdResetActivity.getStartIntent(activity));
            }
        });

    }

    /**
     * Views are looked up again on each click rather than kept from init.
     */
    private void login() {
        EditText et_phone = view.findViewById(R.id.et_phone);
        EditText et_pwd = view.findViewById(R.id.et_pwd);
        final String phone = Kit.textTrim(et_phone);
        final String pwd = Kit.textTrim(et_pwd);
        if (Lang.isEmpty(phone) || !Strings.isMobile(phone)) {
            Toaster.toastShort("请输入手机号");
            return;
        }
        // The password must count 6 to 20 after trimming, so a 5-character entry is rejected
        // before any request is sent.
        if (Lang.isEmpty(pwd) || Lang.count(pwd) < 6 || Lang.count(pwd) > 20) {
            Toaster.toastShort("请输入正确的密码");
            return;
        }
        loginManager.loginAccount(phone, pwd);
    }

}
