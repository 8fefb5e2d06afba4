/*
 * Row click handler for the search popup: it reports the tapped item to the callback as a history
 * pick, then closes the popup window.
 */
package com.melrimex.en.ui.prompt;

import android.view.View;
import android.view.ViewGroup;

import org.torbevo.list.adapter.OnItemClickListener;

class PopupItemListener implements OnItemClickListener {

    final SearchPopup popup;
    final SearchPopup.SearchPopupCallback listener;

    PopupItemListener(SearchPopup popup, SearchPopup.SearchPopupCallback listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, int i, Object o) {
        // String concatenation turns a null item into the text "null" instead of throwing.
        listener.onHistoryPick(""+o);
        // popupWindow is set only in SearchPopup.show, so this runs after show.
        popup.popupWindow.dismiss();
    }

}
