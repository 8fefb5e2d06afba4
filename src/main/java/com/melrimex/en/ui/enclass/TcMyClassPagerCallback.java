package com.melrimex.en.ui.enclass;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the class pages. The indicator follows the pager through
 * MagicIndicatorHelper.bindPager, so nothing else changes with the page.
 */
class TcMyClassPagerCallback extends ViewPager.SimpleOnPageChangeListener {
    final TcMyClassPageFragment fragment;

    TcMyClassPagerCallback(TcMyClassPageFragment fragment) {
        this.fragment = fragment;
    }
}
