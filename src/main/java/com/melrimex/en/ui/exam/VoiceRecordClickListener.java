/*
 * Record button handler. Each tap calls toggleRecord, which starts a recording or stops the
 * current one for scoring.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.app.core.UICallback;

class VoiceRecordClickListener extends UICallback {
    final VoiceRecognitionPresenter presenter;

    VoiceRecordClickListener(VoiceRecognitionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.toggleRecord();
    }
}
