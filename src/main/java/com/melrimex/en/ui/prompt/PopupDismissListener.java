/*
 * Dismiss listener for the search popup window; it holds its popup but does nothing when the
 * window closes.
 */
package com.melrimex.en.ui.prompt;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final SearchPopup popup;

    PopupDismissListener(SearchPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {

    }
}
