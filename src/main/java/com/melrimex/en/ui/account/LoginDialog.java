/*
 * Shows login as a dialog with a phone-password tab and a code tab, closable by a close icon, a
 * touch outside or the back key. onCreate2 sets up the tabs with the phone panel showing, binds
 * both panels to their controllers and registers this dialog as a UserSession observer.
 * onDestroyView undoes that by cancelling the code countdown and removing the observer.
 */
package com.melrimex.en.ui.account;

import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.en.ui.photo.BaseFragmentDialog;
import com.app.core.ActivityUtils;
import com.app.core.UserSession;

import org.torbevo.core.CoreUtils;

public class LoginDialog extends BaseFragmentDialog {

    LoginFormController loginAccountWrapper;
    CodeLoginController loginCodeWrapper;

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_login;
    }

    @Override
    protected int getWidth() {
        // Width is the screen width less 60dp; for example, a 1080px screen at density 3 gives
        // 1080 - 180 = 900px.
        return CoreUtils.getScreenWidth() - CoreUtils.dp2px(60.0F);
    }

    @Override
    protected int getAnimations() {
        return 0;
    }

    @Override
    protected void onCreate2(View contentView, Bundle arguments) {

        TabItemView loginPhoneWrapper = TabItemView.create(getActivity(), findViewById(R.id.enter_login_phone));
        TabItemView loginCodeWrapper = TabItemView.create(getActivity(), findViewById(R.id.enter_login_code));

        View loginPhoneView = findViewById(R.id.layout_login_phone);
        View loginCodeView = findViewById(R.id.layout_login_code);

        loginPhoneWrapper.setVisible(false);
        loginCodeWrapper.setVisible(false);

        loginPhoneView.setVisibility(View.GONE);
        loginCodeView.setVisibility(View.GONE);

        // Only the phone panel is shown again; the code panel stays gone while the phone tab is
        // styled as selected.
        loginPhoneView.setVisibility(View.VISIBLE);
        loginPhoneWrapper.setVisible(true);
        loginCodeWrapper.setVisible(true);
        loginPhoneWrapper.setSelectedStyle(true);
        loginCodeWrapper.setSelectedStyle(false);
        loginPhoneWrapper.setOnClick(new DialogPhoneTabClickListener(this, loginPhoneWrapper, loginCodeWrapper));
        loginCodeWrapper.setOnClick(new DialogCodeTabClickListener(this, loginPhoneWrapper, loginCodeWrapper));

        //bind UI
        loginAccountWrapper = LoginFormController.create(getActivity(), loginPhoneView);
        this.loginCodeWrapper = CodeLoginController.create(getActivity(), loginCodeView);

        // The observer is keyed by this dialog, the same key removeObserver uses in onDestroyView.
        UserSession.getInstance().addObserver(this, new DialogDismissCallback(this));

        ActivityUtils.setOnClick(id(R.id.ic_close), new DialogCloseCallback(this));

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setCancelOnKeyBackDown(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CodeLoginController loginCodeWrapper = this.loginCodeWrapper;
        if (loginCodeWrapper != null) {
            loginCodeWrapper.cancelCountdown();
        }
        UserSession.getInstance().removeObserver(this);
    }
}
