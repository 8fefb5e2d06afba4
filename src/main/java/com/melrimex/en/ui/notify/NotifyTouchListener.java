package com.melrimex.en.ui.notify;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stores the raw screen coordinates of each touch on an item, for popup placement.
 */
class NotifyTouchListener implements View.OnTouchListener {

    final NotifyAdapter owner;

    NotifyTouchListener(NotifyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // remember the touch point so the popup can be placed there
        owner.touchX = (int) event.getRawX();
        owner.touchY = (int) event.getRawY();
        // Returns false so the item's click and long-click handling still run.
        return false;
    }
}
