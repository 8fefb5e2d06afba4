/*
 * Password change screen with three input fields, each capped at 20 characters. The OK button is
 * handled by PasswordChangeClickListener. onChangeOk confirms a successful change, clears the
 * fields and leaves the screen.
 */
package com.melrimex.en.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melrimex.en.countdown.AppHelper;
import com.melrimex.teacher.R;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;
import com.app.core.prompt.ToastUtils;

import javax.annotation.Nullable;

public class StuPwdChangeActivity extends MyBaseActivity {

    /**
     * Builds the explicit intent that callers use to open this screen.
     */
    public static Intent getStartIntent(Context c) {
        return new Intent(c, StuPwdChangeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_pwd_change;
    }

    @Override
    protected void onCreate2(View rootView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(rootView, savedInstanceState);
        ActivityUtils.createTitleBar(this,"修改密码");
        ActivityUtils.setStatusBarBlue(this, false);

        EditText et1 = id(R.id.et_pwd1);
        EditText et2 = id(R.id.et_pwd2);
        EditText et3 = id(R.id.et_pwd3);
        AppHelper.limitInputLength(et1, 20);
        AppHelper.limitInputLength(et2, 20);
        AppHelper.limitInputLength(et3, 20);

        // Clicks on the OK button go to a PasswordChangeClickListener built around this activity.
        ActivityUtils.setOnClick(findViewById(R.id.btn_ok), new PasswordChangeClickListener(StuPwdChangeActivity.this));
    }


    /**
     * Shows the success toast, then blanks all three fields before onBackPressed takes the user
     * off this screen, so no password text stays in the views.
     */
    final void onChangeOk() {
        ToastUtils.showMessage("修改成功");
        EditText et1 = id(R.id.et_pwd1);
        EditText et2 = id(R.id.et_pwd2);
        EditText et3 = id(R.id.et_pwd3);
        et1.setText("");
        et2.setText("");
        et3.setText("");
        onBackPressed();
    }
}
