package com.melrimex.en.ui.account;

import com.melrimex.teacher.SessionHelper;
import com.melrimex.en.ui.event.AccountLevelChangeEvent;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.greenrobot.eventbus.EventBus;

class RegisterSubmitCallback extends ResultCallback<String> {
    final SubmitClickListener clickHandler;


    RegisterSubmitCallback(SubmitClickListener clickHandler) {

        super();

        this.clickHandler = clickHandler;

    }


    @Override

    public void onResult(HttpRequest request, boolean success, HttpError error, String response) {

        // Closes every dialog on the activity, including the progress dialog shown at submit.
        DialogManager.dismissAll(clickHandler.page.activity);

        if (success) {

            ToastUtils.showMessage("提交成功");

            // Both events are posted before this screen is left. AccountStub goes first and
            // AccountLevelChangeEvent after the new account's user info is asked for.
            EventBus.getDefault().post(new AccountStub());

            // The new child reaches the session as after a login: LoginFlow loads the user info,
            // then opens the main screen and leaves this one.
            LoginFlow flow = new LoginFlow(clickHandler.page.activity);
            flow.progressDialog = new ProgressDialog(clickHandler.page.activity);
            flow.progressDialog.show();
            flow.fetchUserInfo(SessionHelper.getAuthToken());

            EventBus.getDefault().post(new AccountLevelChangeEvent());

        } else {

            // Uses the server message, or a generic failure text when there is none.
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "提交失败"));

        }

    }

}
