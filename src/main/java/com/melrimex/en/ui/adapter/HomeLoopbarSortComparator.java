package com.melrimex.en.ui.adapter;

import com.melrimex.en.model.HomeLoopbarModel;

import java.util.Comparator;

/**
 * Orders banners by ascending sort value. If getSort is null or comparing throws, o1 is placed
 * first.
 */
class HomeLoopbarSortComparator implements Comparator<HomeLoopbarModel> {
    final HomeLoopBarAdapter adapter;

    HomeLoopbarSortComparator(HomeLoopBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(HomeLoopbarModel o1, HomeLoopbarModel o2) {
        try {
            return o1.getSort().compareTo(o2.getSort());
        } catch (Exception e) {
            return -1;
        }
    }
}
