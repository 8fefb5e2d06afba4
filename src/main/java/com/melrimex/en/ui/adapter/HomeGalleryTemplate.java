/*
 * Renders a HomeLoopbarListModel as a header banner carousel. Each bind sorts the model's banner
 * list in place by ascending sort value. It then passes the sorted list to AppUtils.setupBanner1
 * together with the LoopBarView and its MagicIndicator. Finally it queues a resize that sets the
 * bar's height from the screen width at a 2.5 ratio.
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

public class HomeGalleryTemplate extends AyoItemTemplate {
    public HomeGalleryTemplate(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof HomeLoopbarListModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_heaer_item_loopbar;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        HomeLoopbarListModel t = (HomeLoopbarListModel) item;

        // The sort changes the model's own list, so later binds see the already ordered list.
        // Banners with a null sort value go after all non-null ones, and two nulls count as equal.
        // For example, sorts [3, null, 1] become [1, 3, null].
        Collections.sort(t.getBanners(), new Comparator<HomeLoopbarModel>() {
            public int compare(HomeLoopbarModel o1, HomeLoopbarModel o2) {
                try {
                    Integer s1 = o1.getSort();
                    Integer s2 = o2.getSort();
                    if (s1 == null || s2 == null) {
                        return s1 == s2 ? 0 : (s1 == null ? 1 : -1);
                    }
                    return s1.compareTo(s2);//升序排列
                } catch (Exception e) {

                }
                return -1;
            }
        });


        final LoopBarView bar = holder.id(R.id.bar);
        MagicIndicator indicator1 = holder.id(R.id.magic_indicator1);
        AppUtils.setupBanner1(getActivity(), bar, indicator1, t.getBanners(), Lang.rcolor("#88000000"));

        // Posting queues the resize on the view's message queue, so it runs after the banner setup
        // above has been issued.
        bar.post(new Runnable() {
            @Override
            public void run() {
                Kit.setHeightAccordingToWidthAndRation(bar, Lang.screenWidth(), 2.5f);
            }
        });
    }
}
