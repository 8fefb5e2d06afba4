/*
 * Shows a login screen with a phone-password tab, a verification-code tab, and underlined policy
 * and service links. onCreate2 secures the window, styles the status bar, offsets the left toolbar
 * area below it and wires its back callback, then initMode sets up the tabs. initMode hands each
 * panel to its controller and keeps the code controller in a field, so onDestroy2 can cancel its
 * countdown when the screen is destroyed.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrimex.teacher.R;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;

import org.torbevo.StatusBarUtils;
import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;

public class LoginActivity extends MyBaseActivity {

    /**
     * Code login controller; it stays null until initMode runs, which is why onDestroy2 checks it.
     */
    CodeLoginController loginCodeWrapper;

    public static Intent getStartIntent(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_ac_login;
    }

    @Override
    protected void onCreate2(View contentView, @Nullable Bundle arguments) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate2(contentView, arguments);
        StatusBarUtils.setTranslucentForView(this, 0, findViewById(R.id.container_content));
        StatusBarUtils.setDarkText(this);

        View v = id(R.id.tb_container_left);
        ViewUtils.LayoutParamsBuilder lb = ViewUtils.LayoutParamsBuilder.of(id(R.id.tb_container_left));
        lb.setTopMargin(CoreUtils.getStatusBarHeight());
        v.setLayoutParams(lb.build());

        ActivityUtils.setOnClick(id(R.id.tb_container_left), new LoginBackCallback(this));

        initMode();

        TextView tv_policy = (TextView) id(R.id.tv_protocol_privacy);
        TextView tv_service = (TextView) id(R.id.tv_protocol_service);
        // setFlags replaces all paint flags with the underline flag alone, so the next call turns
        // anti-aliasing back on.
        tv_policy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_policy.getPaint().setAntiAlias(true);
        tv_service.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_service.getPaint().setAntiAlias(true);
        tv_policy.setOnClickListener(new HideKeyboardClickListener(this));
        tv_service.setOnClickListener(new ShowKeyboardClickListener(this));
    }

    /**
     * Ends with the phone panel visible, both tabs visible with the phone tab styled as selected,
     * and the code panel and the wx container hidden.
     */
    private void initMode() {
        View loginWxView = findViewById(R.id.container_wx);
        View loginPhoneView = findViewById(R.id.layout_login_phone);
        View loginCodeView = findViewById(R.id.layout_login_code);

        View phoneEnterView = findViewById(R.id.enter_login_phone);
        View codeEnterView = findViewById(R.id.enter_login_code);

        TabItemView loginPhoneWrapper = TabItemView.create(this, phoneEnterView);
        TabItemView loginCodeWrapper = TabItemView.create(this, codeEnterView);

        //三个模块,一开始要全部隐藏
        loginWxView.setVisibility(View.GONE);
        loginPhoneView.setVisibility(View.GONE);
        loginCodeView.setVisibility(View.GONE);

        loginPhoneWrapper.setVisible(false);
        loginCodeWrapper.setVisible(false);

        loginWxView.setVisibility(View.VISIBLE);
        loginPhoneView.setVisibility(View.VISIBLE);

        loginPhoneWrapper.setVisible(true);
        loginCodeWrapper.setVisible(true);

        loginPhoneWrapper.setSelectedStyle(true);
        loginCodeWrapper.setSelectedStyle(false);


        loginPhoneWrapper.setOnClick(new PhoneTabClickListener(this, loginPhoneWrapper, loginCodeWrapper));

        loginCodeWrapper.setOnClick(new CodeTabClickListener(this, loginPhoneWrapper, loginCodeWrapper));

        // The password form controller is not kept; only the code controller is stored, for its
        // countdown.
        LoginFormController.create(this, loginPhoneView);
        this.loginCodeWrapper = CodeLoginController.create(this, loginCodeView);
        // The wx container, shown earlier together with the phone panel, is hidden again as the
        // last step, so it stays gone after setup.
        loginWxView.setVisibility(View.GONE);


    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Guarded because onCreate2 may not have reached initMode.
        if(this.loginCodeWrapper != null)this.loginCodeWrapper.cancelCountdown();

    }

}
