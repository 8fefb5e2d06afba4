/*
 * A demo screen that inflates the ac_my_class layout, adds a title bar with a fixed title and sets
 * the status bar style. It adds no behaviour on destroy or on page visibility changes.
 */
package com.melrimex.en.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.app.core.ActivityUtils;

import javax.annotation.Nullable;

public class DemoActivity extends MyBaseActivity {

    /**
     * Builds the explicit intent that callers pass to startActivity to open this screen.
     */
    public static Intent getStartIntent(Context activity) {
        return new Intent(activity, DemoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_class;
    }

    @Override
    protected void onCreate2(View ui, @Nullable Bundle save) {
        super.onCreate2(ui, save);
        ActivityUtils.createTitleBar(this, "我的班级");
        ActivityUtils.setStatusBarWhite(this, false);

    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
    }

    @Override
    protected void onPageVisibleChanged(boolean visibile, final boolean triggerByUser, @Nullable Bundle args) {
    }
}
