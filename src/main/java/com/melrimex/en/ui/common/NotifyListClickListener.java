package com.melrimex.en.ui.common;

import android.view.View;

import com.melrimex.en.ui.notify.StuNotifyListActivity;
import com.app.core.UserSession;

/**
 * Opens the notification list, but only for a logged-in user.
 */
class NotifyListClickListener implements View.OnClickListener {
    final StuMineFragment fragment;

    NotifyListClickListener(StuMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Logged-out users get no navigation and no feedback.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        fragment.startActivity(StuNotifyListActivity.getStartIntent(fragment.getActivity()));
    }
}
