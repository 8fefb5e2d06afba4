/*
 * On click, starts UserInfoParentActivity from the fragment using the intent that getStartIntent
 * builds for the host activity with the value 1.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.app.core.UICallback;

class ParentInfoOpenClickListener extends UICallback {
    final StuMineFragment fragment;

    ParentInfoOpenClickListener(StuMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(UserInfoParentActivity.getStartIntent(fragment.getActivity(), 1));
    }
}
