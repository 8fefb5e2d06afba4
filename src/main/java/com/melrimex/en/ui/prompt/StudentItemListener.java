/*
 * Row click handler for the student list dialog: it forwards the tapped item and its position to
 * the dialog's callback and does nothing while no callback is set.
 */
package com.melrimex.en.ui.prompt;

import android.view.View;
import android.view.ViewGroup;

import org.torbevo.list.adapter.OnItemClickListener;

class StudentItemListener implements OnItemClickListener {
    final StudentListDialog dialog;

    StudentItemListener(StudentListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, int i, Object item) {
        if(dialog.callback ==null) return;
        dialog.callback.onItemSelected(item, i);
    }
}
