/*
 * Click handler that starts the teacher profile activity, building its intent from the fragment's
 * host activity.
 */
package com.melrimex.en.ui.common;

import android.view.View;

/**
 * Opens the teacher's profile page from the avatar.
 */
class UserInfoClickListener implements View.OnClickListener {
    final TcMineFragment fragment;

    UserInfoClickListener(TcMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(TcUserInfoActivity.getStartIntent(fragment.getActivity()));
    }
}
