/*
 * Click handler that keeps a reference to a fragment and takes no action when clicked.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.core.UICallback;

class EmptyClickListener extends UICallback {
    final Fragment fragment;

    EmptyClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }
}
