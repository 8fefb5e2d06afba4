/*
 * Opens the info settings screen from StuMineFragment, building the intent with the context
 * returned by the fragment's getActivity2.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.melrimex.en.ui.account.InfoSettingActivity;
import com.app.core.UICallback;

class OpenInfoSettingCallback extends UICallback {
    final StuMineFragment fragment;
    OpenInfoSettingCallback(StuMineFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.startActivity(InfoSettingActivity.getStartIntent(fragment.getActivity2()));
    }
}
