/*
 * Task run through AsyncExecutor that asks the system input method manager to show the soft
 * keyboard for the given text field.
 */
package com.melrimex.en.ui.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.torbevo.core.AsyncExecutor;

class ShowSoftInputTask implements AsyncExecutor.Task {
    final InputDialog dialog;
    final EditText editText;

    ShowSoftInputTask(InputDialog dialog, EditText editText){
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public Object run() {
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 pass no extra show options; run returns null because the caller needs no
        // result.
        manager.showSoftInput(editText, 0);
        return null;
    }
}
