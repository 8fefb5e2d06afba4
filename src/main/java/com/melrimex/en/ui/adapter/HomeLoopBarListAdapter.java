/*
 * List cell for a HomeLoopbarListModel that shows its banners in a LoopBarView with a
 * MagicIndicator. bindView sorts the banners, hands them to AppHelper.setupBanner, then posts a
 * HomeLoopbarListBannerRunnable to resize the bar.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;

import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.HomeLoopbarListModel;
import com.app.core.loopbar.LoopBarView;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.view.indicator.MagicIndicator;

import java.util.Collections;

public class HomeLoopBarListAdapter extends CellItem {

    public HomeLoopBarListAdapter(Activity activity, OnItemClickListener config) {
        super(activity, config);
    }

    @Override
    public void bindView(Object data, int position, AdapterItemView view) {
        HomeLoopbarListModel list = (HomeLoopbarListModel) data;
        // The sort reorders the model's own banner list in place, ascending by getSort with null
        // sort values first, so setupBanner receives them in that order.
        Collections.sort(list.getBanners(), new HomeLoopbarListSortComparator(this));
        LoopBarView bar = view.findViewById(R.id.bar);
        MagicIndicator indicator = view.findViewById(R.id.magic_indicator1);
        AppHelper.setupBanner(getActivity(), bar, indicator, list.getBanners(), CoreUtils.parseColor("#88000000"));
        // post queues the resize on the bar's message queue, so it runs after the current bind has
        // finished rather than inside it.
        bar.post(new HomeLoopbarListBannerRunnable(this, bar));
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return data instanceof HomeLoopbarListModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_heaer_item_loopbar;
    }
}
