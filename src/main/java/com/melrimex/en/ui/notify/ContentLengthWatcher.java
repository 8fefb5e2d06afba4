/*
 * Caps the notification body field at 200 characters. On each length change it updates the
 * activity's counter text and re-checks whether submit should be enabled.
 */
package com.melrimex.en.ui.notify;

import android.widget.EditText;

import org.torbevo.view.LengthLimitWatcher;

class ContentLengthWatcher extends LengthLimitWatcher {

    final TcNotifySenderActivity activity;

    ContentLengthWatcher(TcNotifySenderActivity activity, EditText editText) {
        super(editText);
        this.activity = activity;
    }

    @Override
    public int getMaxLength() {
        return 200;
    }

    @Override
    public void onLengthChanged(int sizes){
        // With 37 characters typed, for example, the counter reads 37/200.
        activity.tv_word_count.setText(sizes + "/200");
        activity.refreshSubmitButton();
    }

}
