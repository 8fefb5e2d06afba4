/*
 * Opens the student notification list from the fragment with the intent built by
 * StuNotifyListActivity. It only does so when a user is logged in; otherwise the click does
 * nothing.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrimex.en.ui.notify.StuNotifyListActivity;
import com.app.core.UserSession;

class NotifyListClickListener implements View.OnClickListener {
    final Fragment fragment;

    NotifyListClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        fragment.startActivity(StuNotifyListActivity.getStartIntent(fragment.getActivity()));
    }
}
