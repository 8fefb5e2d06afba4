/*
 * Click handler for a suggestion row's select icon: it passes the row's text to onSelect, then
 * dismisses the popup through the adapter's popup reference.
 */
package com.melrimex.en.ui.prompt;

import android.view.View;

import com.app.core.UICallback;

class PopupTextClickListener extends UICallback{
    final PopupItemAdapter owner;
    final String text;

    PopupTextClickListener(PopupItemAdapter owner, String s) {
        this.owner = owner;
        this.text = s;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onSelect(text);
        owner.popup.popupWindow.dismiss();
    }
}
