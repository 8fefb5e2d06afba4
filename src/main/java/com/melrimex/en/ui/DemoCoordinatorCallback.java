package com.melrimex.en.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the coordinator demo. The TabLayout follows the pager through
 * setupWithViewPager, so nothing else changes with the page.
 */
class DemoCoordinatorCallback extends ViewPager.SimpleOnPageChangeListener {
    final DemoCoordinatorActivity activity;

    DemoCoordinatorCallback(DemoCoordinatorActivity activity) {
        this.activity = activity;
    }
}
