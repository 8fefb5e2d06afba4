package com.melrimex.en.countdown;

import android.content.DialogInterface;

/**
 * A dialog button that only closes the dialog.
 */
class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
