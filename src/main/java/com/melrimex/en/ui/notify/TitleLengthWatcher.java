/*
 * Caps the notification title at 20 characters and re-checks the submit button on every length
 * change. Unlike the body watcher, it updates no counter.
 */
package com.melrimex.en.ui.notify;

import android.widget.EditText;

import org.torbevo.view.LengthLimitWatcher;

class TitleLengthWatcher extends LengthLimitWatcher {

    final TcNotifySenderActivity activity;

    TitleLengthWatcher(TcNotifySenderActivity activity, EditText editText) {
        super(editText);
        this.activity = activity;
    }

    @Override
    public int getMaxLength() {
        return 20;
    }

    @Override
    public void onLengthChanged(int sizes){
        activity.refreshSubmitButton();
    }

}
