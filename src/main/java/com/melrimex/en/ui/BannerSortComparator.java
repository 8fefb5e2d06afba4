/*
 * Orders banner models ascending by their sort value, so a list sorted with it puts the lowest
 * sort first.
 */
package com.melrimex.en.ui;

import com.melrimex.en.model.HomeLoopbarModel;

import java.util.Comparator;

class BannerSortComparator implements Comparator<HomeLoopbarModel> {
	
	final StuMainFragment fragment;
	
	BannerSortComparator(StuMainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public int compare(HomeLoopbarModel p1, HomeLoopbarModel p2) {
		// Uses the sort value's own compareTo, so the order follows that type's natural ordering.
		return p1.getSort().compareTo(p2.getSort());
	}
}
