/*
 * Click listener that hands a tap to the WebActivity's onBackPressed.
 */
package com.app.core;

import android.view.View;

class WebBackListener implements View.OnClickListener {

    final WebActivity activity;

    WebBackListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
