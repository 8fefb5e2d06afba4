/*
 * When tapped, opens the seal history screen from the activity of the owning callback's fragment.
 * The tap is ignored while the session has no students.
 */
package com.melrimex.en.ui.seal;

import android.view.View;

import com.melrimex.teacher.SessionHelper;

class HistoryEnterClickListener implements View.OnClickListener {
    final SealMainLoadCallback owner;

    HistoryEnterClickListener(SealMainLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // With no students the tap does nothing, so there is no intent and no screen change.
        if (!SessionHelper.hasStudents()) {
            return;
        }
        owner.fragment.getActivity().startActivity(SealHistoryActivity.getStartIntent(owner.fragment.getActivity()));
    }
}
