/*
 * Focus listener that hides the soft keyboard, using the view's window token, when the attached
 * view loses focus; gaining focus does nothing.
 */
package com.melrimex.en.ui.feedback;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FocusHideKeyboardListener implements View.OnFocusChangeListener {

    final BaseMediaEditActivity activity;

    FocusHideKeyboardListener(BaseMediaEditActivity baseMediaEditActivity) {
        this.activity = baseMediaEditActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus){
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, and then the hide call is skipped instead of
            // throwing.
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//失去焦点时关闭键盘
            }
        }
    }
}
