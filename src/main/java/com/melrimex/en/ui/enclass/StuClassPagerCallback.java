package com.melrimex.en.ui.enclass;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the student class pages. The indicator follows the pager through
 * MagicIndicatorHelper.bindPager, so nothing else changes with the page. Takes the pager's
 * activity (StuClassPageActivity).
 */
class StuClassPagerCallback extends ViewPager.SimpleOnPageChangeListener {
    final FragmentActivity activity;

    StuClassPagerCallback(FragmentActivity activity) {
        this.activity = activity;
    }
}
