/*
 * Submit-button handler for InputDialog that passes the typed text to the dialog's submit callback
 * and then closes the dialog.
 */
package com.melrimex.en.ui.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class DialogSubmitClickListener implements View.OnClickListener {
    final InputDialog dialog;
    final EditText editText;

    DialogSubmitClickListener(InputDialog dialog, EditText editText){
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // When no callback is registered, the click does nothing and the dialog stays open.
        if (dialog.mOnSubmitClickCallback != null) {
            String text = editText.getText().toString();
            // Zero-length input is ignored and the dialog stays open, so the callback never
            // receives an empty string.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            dialog.mOnSubmitClickCallback.onSubmit(text);
            dialog.dismiss();
        }
    }
}
