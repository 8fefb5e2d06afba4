/*
 * Starts SealHistoryActivity by class through ActivityUtils on every click, using the fragment's
 * host activity as the context.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.melrimex.en.ui.seal.SealHistoryActivity;
import com.app.core.ActivityUtils;
import com.app.core.UICallback;

class SealHistoryClickListener extends UICallback {
    final StuMineFragment fragment;

    SealHistoryClickListener(StuMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.startActivity(fragment.getActivity(), SealHistoryActivity.class);
    }
}
