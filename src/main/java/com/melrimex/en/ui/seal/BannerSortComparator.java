/*
 * Orders seal banners in ascending order of their getSort values. It is used to sort the banner
 * list in place before the banner bar is set up.
 */
package com.melrimex.en.ui.seal;

import com.melrimex.en.model.SealBannerModel;

import java.util.Comparator;

class BannerSortComparator implements Comparator<SealBannerModel> {
    final SealMainLoadCallback owner;

    BannerSortComparator(SealMainLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public int compare(SealBannerModel o1, SealBannerModel o2) {
        return o1.getSort().compareTo(o2.getSort());
    }
}
