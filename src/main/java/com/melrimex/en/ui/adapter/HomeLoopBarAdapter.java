/*
 * Binds the home banner carousel. It sorts the model's banners by ascending seq, passes them to
 * AppHelper.setupBanner with the bar, the indicator and a fixed overlay color, then starts the
 * loop after the bind returns.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;

import com.melrimex.teacher.R;
import com.melrimex.en.model.BannerModel;
import com.melrimex.en.model.HomeLoopbarListModel;
import com.melrimex.en.countdown.AppHelper;
import com.app.core.loopbar.LoopBarView;

import java.util.Collections;
import java.util.Comparator;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.view.indicator.MagicIndicator;

public class HomeLoopBarAdapter extends CellItem {

    public HomeLoopBarAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_heaer_item_loopbar;
    }

    @Override
    public void onBindView(Object item, int position, AdapterItemView holder) {
        HomeLoopbarListModel listModel = (HomeLoopbarListModel) item;

        // Sorts the model's own list in place, so the new order stays in the model after binding.
        // Example: seq values 3, 1, 2 become 1, 2, 3.
        Collections.sort(listModel.getBanners(), new Comparator<BannerModel>() {
            @Override
            public int compare(BannerModel o1, BannerModel o2) {
                return o1.getSeq() - o2.getSeq();
            }
        });

        LoopBarView bar = holder.findView(R.id.bar);
        MagicIndicator magicIndicator = holder.findView(R.id.magic_indicator1);

        AppHelper.setupBanner(getActivity(), bar, magicIndicator, listModel.getBanners(), CoreUtils.parseColor("#88000000"));

        // View.post queues the start on the UI thread, so it runs after this bind has finished and
        // not during it.
        bar.post(new Runnable() {
            @Override
            public void run() {
                bar.start(true);
            }
        });
    }

    @Override
    public boolean isForViewType(Object bean, int position) {
        return bean instanceof HomeLoopbarListModel;
    }
}
