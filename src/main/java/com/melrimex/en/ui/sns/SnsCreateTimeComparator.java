/*
 * Orders feed items by creation time, newest first, by negating an ascending Long comparison.
 */
package com.melrimex.en.ui.sns;

import com.melrimex.en.model.SnsItemModel;

import java.util.Comparator;

import org.torbevo.core.CoreUtils;

class SnsCreateTimeComparator implements Comparator<SnsItemModel> {
    final SnsListLoadCallback parent;

    SnsCreateTimeComparator(SnsListLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public int compare(SnsItemModel snsItemModel, SnsItemModel t1) {
        // For example, createTimes 100 and 200 give compareTo -1, which negates to 1, so the item
        // with 200 sorts first. Both values go through CoreUtils.toLong.
        return -new Long(CoreUtils.toLong(snsItemModel.getCreateTime())).compareTo(new Long(CoreUtils.toLong(t1.getCreateTime())));
    }
}
