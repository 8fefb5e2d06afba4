/*
 * Click handler for the class page's search entry that opens TcMyClassListSearchActivity from the
 * fragment's host activity.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;

import com.app.core.UICallback;

class EnterSearchClickListener extends UICallback {
    final TcMyClassPageFragment fragment;

    EnterSearchClickListener(TcMyClassPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment must still be attached, since both the start call and the intent use
        // getActivity().
        fragment.getActivity().startActivity(TcMyClassListSearchActivity.getStartIntent(fragment.getActivity()));
    }
}
