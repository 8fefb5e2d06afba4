/*
 * Cancel-button handler for TcMyClassListSearchActivity2 that leaves the screen through the
 * activity's normal back handling.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;

import com.app.core.UICallback;

class SearchBackClickListener extends UICallback {
    final TcMyClassListSearchActivity2 activity;

    SearchBackClickListener(TcMyClassListSearchActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
