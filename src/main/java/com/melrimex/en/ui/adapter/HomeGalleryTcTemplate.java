/*
 * Binds a HomeLoopbarListModel as a banner carousel. It first sorts the model's banners by their
 * sort value, then hands them, the LoopBarView and the indicator to AppUtils.setupBanner1. After
 * layout it sets the bar's height from the screen width.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;

import com.melrimex.en.R;
import com.melrimex.en.model.HomeLoopbarListModel;
import com.melrimex.en.model.HomeLoopbarModel;
import com.melrimex.en.utils.AppUtils;
import com.app.core.loopbar.LoopBarView;

import java.util.Collections;
import java.util.Comparator;

import org.torbevo.Kit;
import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.view.indicator.MagicIndicator;

public class HomeGalleryTcTemplate extends AyoItemTemplate {

    public HomeGalleryTcTemplate(Activity context, OnItemClickCallback onClickCallback) {
        super(context, onClickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof HomeLoopbarListModel;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder helper) {
        HomeLoopbarListModel model = (HomeLoopbarListModel) item;

        // Sorts the model's own banner list in place, ascending by getSort, on every bind. Banners
        // with a null sort value are placed after all others. If compare throws, that pair is
        // ordered first before second.
        Collections.sort(model.getBanners(), new Comparator<HomeLoopbarModel>() {
            @Override
            public int compare(HomeLoopbarModel homeLoopbarModel, HomeLoopbarModel t1) {
                try{
                    if (homeLoopbarModel.getSort() == null) {
                        // Two null sort values compare as equal, so their relative order is left
                        // to the sort.
                        return t1.getSort() == null ? 0 : 1;
                    }
                    if (t1.getSort() == null) {
                        return -1;
                    }
                    // With values present, a smaller sort comes first: sorts 3, null and 1 come
                    // out as 1, 3, null.
                    return homeLoopbarModel.getSort().compareTo(t1.getSort());
                }catch (Exception e){
                    return -1;
                }
            }
        });

        final LoopBarView bar = (LoopBarView) helper.id(R.id.bar);
        final MagicIndicator indicator = (MagicIndicator) helper.id(R.id.magic_indicator1);

        AppUtils.setupBanner1(getActivity(), bar, indicator, model.getBanners(), Lang.rcolor("#88000000"));

        // Posted so the height is set after the bar has been attached and laid out, from the
        // screen width and the ratio 2.5f.
        bar.post(new Runnable() {
            @Override
            public void run() {
                Kit.setHeightAccordingToWidthAndRation(bar, Lang.screenWidth(), 2.5f);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_heaer_item_loopbar;
    }
}
