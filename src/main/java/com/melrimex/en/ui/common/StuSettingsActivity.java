/*
 * Settings screen with three menu rows and a logout button. setItem fills each row's title and
 * optional subtitle and attaches its click listener. logout shows a progress dialog and calls the
 * student or teacher logout API, depending on SoundConfig.studentSide. onLogout clears the local
 * UserSession, backs out of this screen and opens StuSplashActivity.
 */
package com.melrimex.en.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.PingusApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.StuSplashActivity;
import com.app.core.ActivityUtils;
import com.app.core.UserSession;
import com.app.core.prompt.ProgressDialog;
import org.torbevo.core.CoreUtils;

import javax.annotation.Nullable;

public class StuSettingsActivity extends MyBaseActivity {

    public static Intent getStartIntent(Context c) {
        return new Intent(c, StuSettingsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_setting;
    }

    @Override
    protected void onCreate2(View rootView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(rootView, savedInstanceState);
        ActivityUtils.createTitleBar(this,"设置");
        ActivityUtils.setStatusBarBlue(this, false);

        // Only the password row gets a subtitle. The two protocol rows pass an empty hint, so
        // setItem hides their subtitle.
        setItem(findViewById(R.id.item_pwd_change), "修改密码", "修改密码", new PasswordChangeNavClickListener(this));
        setItem(findViewById(R.id.item_protocol_privacy), "隐私政策", "", new ClearCacheClickListener(this));
        setItem(findViewById(R.id.item_protocol_service), "用户协议", "", new DataActionClickListener(this));

        ActivityUtils.setOnClick(findViewById(R.id.btn_logout), new LogoutClickListener(this));
    }

    /**
     * Shows a progress dialog first, and both logout callbacks receive it. PingusApi is used when
     * SoundConfig.studentSide is set, otherwise TeacherApi.
     */
    final void logout() {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.show();
        if(SoundConfig.studentSide){
            PingusApi.logout(new LogoutCallback2(this, dialog));
        }else{
            TeacherApi.logout(new LogoutCallback(this, dialog));
        }
    }

    /**
     * The order matters: the session is cleared first, then this screen is backed out of, and only
     * then is the splash screen started.
     */
    final void onLogout() {
        UserSession.getInstance().logout();
        StuSettingsActivity.this.onBackPressed();
        startActivity(new Intent(getActivity(), StuSplashActivity.class));
    }

    private void setItem(View item, String title, String hint, View.OnClickListener clickListener) {
        TextView tvTitle = item.findViewById(R.id.tv_title);
        TextView tvSubtitle = item.findViewById(R.id.tv_subtitle);

        tvTitle.setText(title);
        // A blank hint uses INVISIBLE rather than GONE, so the subtitle keeps its layout space and
        // every row keeps the same shape.
        tvSubtitle.setVisibility(CoreUtils.isNotBlank(hint) ? View.VISIBLE : View.INVISIBLE);
        tvSubtitle.setText(CoreUtils.toStringSafe(hint));
        item.setOnClickListener(clickListener);
    }

    @Override
    protected void onPageVisibleChanged(boolean toUser, boolean start1stTime, @Nullable Bundle args) {
    }
}
