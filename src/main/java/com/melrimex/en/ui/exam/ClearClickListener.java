/*
 * Click handler that drops the section's picked video and rebuilds its players without one; the
 * stored answer content is left unchanged.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.app.core.UICallback;

class ClearClickListener extends UICallback {
    final AnswerVideoSection owner;

    ClearClickListener(AnswerVideoSection owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.thumbModel = null;
        owner.setupPlayers(false, false);
    }
}
