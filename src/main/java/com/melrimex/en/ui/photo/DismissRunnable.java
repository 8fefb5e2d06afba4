/*
 * Delayed task that StatusDialog posts from show, so the status message disappears after its
 * timeout.
 */
package com.melrimex.en.ui.photo;

class DismissRunnable implements Runnable {
    final StatusDialog statusDialog;

    DismissRunnable(StatusDialog statusDialog) {
        this.statusDialog = statusDialog;
    }

    @Override
    public void run() {
        statusDialog.dismiss();
    }
}
