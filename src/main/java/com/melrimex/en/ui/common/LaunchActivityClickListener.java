/*
 * On click, starts the given activity class from the fragment, but only when the user session
 * reports a logged-in user. Otherwise the click is dropped.
 */
package com.melrimex.en.ui.common;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.core.UserSession;

class LaunchActivityClickListener implements View.OnClickListener {
    final Fragment fragment;
    final Class activityClass;

    LaunchActivityClickListener(Fragment fragment, Class activityClass) {
        this.fragment = fragment;
        this.activityClass = activityClass;
    }

    @Override
    public void onClick(View view) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        // The fragment's host activity is the Intent's context.
        fragment.startActivity(new Intent(fragment.getActivity(), activityClass));
    }
}
