/*
 * Click handler for the second row of a list dialog. It reports index 1 to the item listener, if
 * one is set, and then always dismisses the dialog.
 */
package com.melrimex.en.ui.photo;

import android.view.View;

class SecondItemClickListener implements View.OnClickListener {
    final ListFragmentDialog dialog;

    SecondItemClickListener(ListFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.onItemClickListener != null) {
            dialog.onItemClickListener.onItemClick(1);
        }
        dialog.dismiss();
    }
}
