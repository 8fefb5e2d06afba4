/*
 * Shows a screen built from the info-setting layout, with a secured window, a translucent status
 * bar with dark text, and a left toolbar area pushed below the status bar. onCreate2 runs the
 * setup in order: the window flag, base setup, status bar styling, the toolbar offset and click
 * callback, and finally AccountFormHelper binding the register info form inside the layout.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.melrimex.teacher.R;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;

import org.torbevo.StatusBarUtils;
import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;

public class InfoSettingActivity extends MyBaseActivity {


    /**
     * Builds an explicit intent for this screen; the caller starts it.
     */
    public static Intent getStartIntent(Activity activity) {
        Intent intent = new Intent(activity, InfoSettingActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_ac_info_setting;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate2(View contentView, @Nullable Bundle arguments) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate2(contentView, arguments);
        StatusBarUtils.setTranslucentForView(this, 0, findViewById(R.id.container_content));
        StatusBarUtils.setDarkText(this);

        // The left toolbar container gets a top margin equal to the status bar height, since the
        // content container is drawn translucent under the status bar.
        View v = id(R.id.tb_container_left);
        ViewUtils.LayoutParamsBuilder lb = ViewUtils.LayoutParamsBuilder.of(id(R.id.tb_container_left));
        lb.setTopMargin(CoreUtils.getStatusBarHeight());
        v.setLayoutParams(lb.build());

        ActivityUtils.setOnClick(id(R.id.tb_container_left), new InfoSettingBackCallback(this));

        AccountFormHelper.create(this, id(R.id.layout_register_info_setting));
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
    }

}
