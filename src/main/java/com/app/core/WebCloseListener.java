/*
 * Click listener that finishes the WebActivity on tap, whatever web history it has.
 */
package com.app.core;

import android.view.View;

class WebCloseListener implements View.OnClickListener {

    final WebActivity activity;

    WebCloseListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
