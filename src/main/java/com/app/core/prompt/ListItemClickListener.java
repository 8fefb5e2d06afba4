/*
 * Item click handler that cancels the list dialog, then passes the clicked view, its string from
 * the dialog's data and its position to onItemClicked.
 */
package com.app.core.prompt;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ListDialog dialog;

    ListItemClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.cancel();
        dialog.onItemClicked(view, dialog.data.get(position), position);
    }
}
