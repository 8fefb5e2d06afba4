/*
 * Counter registry listener that asks the fragment to refresh its red point each time a counter
 * change is reported.
 */
package com.melrimex.en.ui.common;

import org.torbevo.CounterRegistry;

class RedPointRefreshCallback2 implements CounterRegistry.ChangeListener {
    final StuMineFragment fragment;

    RedPointRefreshCallback2(StuMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        this.fragment.refreshRedPoint();
    }
}
