/*
 * Key listener that dismisses its popup when the back key is pressed. It returns true so the event
 * is consumed, and returns false for other keys. It reacts to every action of that key, down or
 * up.
 */
package org.torbevo.soundsdk;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

    final BasePopupWindow window;

    BackKeyListener(BasePopupWindow window) {
        this.window = window;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        window.dismiss();
        return true;
    }

}
