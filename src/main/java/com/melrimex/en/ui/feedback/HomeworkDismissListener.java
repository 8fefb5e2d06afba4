/*
 * When the homework review success alert is dismissed, this listener leaves the review screen
 * through the activity's back-press handling.
 */
package com.melrimex.en.ui.feedback;

import android.content.DialogInterface;

class HomeworkDismissListener implements DialogInterface.OnDismissListener {
    final HomeworkSubmitCallback holder;

    HomeworkDismissListener(HomeworkSubmitCallback holder){
        this.holder = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        holder.activity.onBackPressed();
    }
}
