/*
 * Back button on TcMyClassListSearchActivity. A non-blank keyword is cleared together with the
 * search box first, and only a blank keyword lets the button leave the screen, so leaving from a
 * typed search takes two presses.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;

import com.app.core.UICallback;
import org.torbevo.core.CoreUtils;

class TcMyClassSearchBackClick extends UICallback {
    final TcMyClassListSearchActivity activity;

    TcMyClassSearchBackClick(TcMyClassListSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CoreUtils.isNotBlank(activity.keyword)) {
            activity.keyword = "";
            activity.et_search.setText("");
        } else {
            activity.onBackPressed();
        }
    }

}
