/*
 * Key listener that a BaseFragmentDialog installs by default. It consumes the back key so back
 * cannot close the dialog, and it lets every other key through.
 */
package com.melrimex.en.ui.photo;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyConsumeListener implements DialogInterface.OnKeyListener {
    final BaseFragmentDialog dialog;
    BackKeyConsumeListener(BaseFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        //禁用BACK键
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
