/*
 * Click handler that dismisses the given list dialog without invoking any item callback.
 */
package com.melrimex.en.ui.photo;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ListFragmentDialog dialog;

    DismissClickListener(ListFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
