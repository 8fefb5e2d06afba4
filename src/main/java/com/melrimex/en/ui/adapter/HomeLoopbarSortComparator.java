package com.melrimex.en.ui.adapter;

import com.melrimex.en.model.HomeLoopbarModel;

import java.util.Comparator;

/**
 * Orders banners by ascending sort value. Banners whose getSort is null are placed first; if
 * comparing throws, o1 is placed first.
 */
class HomeLoopbarSortComparator implements Comparator<HomeLoopbarModel> {
    final HomeLoopBarAdapter adapter;

    HomeLoopbarSortComparator(HomeLoopBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(HomeLoopbarModel o1, HomeLoopbarModel o2) {
        try {
            if (o1.getSort() == null) {
                return o2.getSort() == null ? 0 : -1;
            }
            if (o2.getSort() == null) {
                return 1;
            }
            return o1.getSort().compareTo(o2.getSort());
        } catch (Exception e) {
            return -1;
        }
    }
}
