package com.melrimex.en.ui.coursetc;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the course list pages. The indicator follows the pager through
 * MagicIndicatorHelper.bindPager, so nothing else changes with the page. Takes the pager's
 * activity (TcLessonPageActivity).
 */
class LessonPageCallback extends ViewPager.SimpleOnPageChangeListener {
    final FragmentActivity activity;

    LessonPageCallback(FragmentActivity activity) {
        this.activity = activity;
    }
}
