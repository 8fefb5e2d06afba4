/*
 * Starts LoginActivity from StuMineFragment, using the intent that LoginActivity.getStartIntent
 * builds from the fragment's host activity.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.melrimex.en.ui.account.LoginActivity;
import com.app.core.UICallback;

class OpenLoginAltCallback extends UICallback {
    final StuMineFragment fragment;
    OpenLoginAltCallback(StuMineFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(LoginActivity.getStartIntent(fragment.getActivity()));
    }
}
