package com.melrimex.en.ui.common;

import android.view.View;

import com.app.core.UICallback;

/**
 * A click handler whose click does nothing.
 */
class EmptyClickListener extends UICallback {
    final StuMineFragment fragment;

    EmptyClickListener(StuMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }
}
