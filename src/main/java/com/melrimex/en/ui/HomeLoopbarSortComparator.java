/*
 * Orders HomeLoopbarModel items in ascending order of their sort value, using that value's
 * compareTo. The stored fragment reference is not read by compare.
 */
package com.melrimex.en.ui;

import com.melrimex.en.model.HomeLoopbarModel;

import java.util.Comparator;

class HomeLoopbarSortComparator implements Comparator<HomeLoopbarModel> {

    final TcMainFragment fragment;
    HomeLoopbarSortComparator(TcMainFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public int compare(HomeLoopbarModel o1, HomeLoopbarModel o2) {
        return o1.getSort().compareTo(o2.getSort());
    }
}
