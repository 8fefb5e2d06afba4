/*
 * Starts SealCostActivity by class through ActivityUtils on every click, using the fragment's host
 * activity as the context.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import com.melrimex.en.ui.seal.SealCostActivity;
import com.app.core.ActivityUtils;
import com.app.core.UICallback;

class SealCostClickListener extends UICallback {
    final StuMineFragment fragment;

    SealCostClickListener(StuMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.startActivity(fragment.getActivity(), SealCostActivity.class);
    }
}
