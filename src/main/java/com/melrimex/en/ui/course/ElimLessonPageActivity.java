/*
 * Screen listing lesson-elimination records, with one pager page per contract. onCreate2 sets the
 * title bar, registers on EventBus, loads the student's avatar and requests the contract list
 * through ElimLessonPageLoadCallback. setData builds one ElimLessonTableFrag and one tab title per
 * contract and links the tab indicator to the pager. The header counters come from ElimCountCache
 * for the contract at currentPosition. refreshCount redraws them whenever an ElimCountChangeEvent
 * is posted. data and currentPosition are package-private and shared with the helper listeners in
 * this package.
 */
package com.melrimex.en.ui.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.Api;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.ContractModel;
import com.melrimex.en.model.ElimCountChangeEvent;
import com.melrimex.en.model.ElimCountModel;
import com.melrimex.en.model.ElimPageWrapperModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;
import com.app.core.view.PagerHelper;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.AppBarProvider;
import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.view.imageview.MyCircleImageView;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorBuilder;
import org.torbevo.view.indicator.MagicIndicatorHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElimLessonPageActivity extends MyBaseActivity implements AppBarProvider {
    /**
     * Not assigned in this class; refreshCount reads it, so it must be non-null and hold an entry
     * at currentPosition before a count event arrives.
     */
    ElimPageWrapperModel data;
    /**
     * Index into data.getContract() used to choose which contract's counts are shown; it starts at
     * 0.
     */
    int currentPosition;

    public static Intent getStartIntent(Context context){
        Intent ret = new Intent(context, ElimLessonPageActivity.class);
        return ret;
    }

    /**
     * Looks up the cached counts for the current contract's number; if the cache has no entry, all
     * three fields show 0 rather than keeping numbers from another contract.
     */
    final void refreshCount() {
        TextView elim_total = id(R.id.tv_total);
        TextView elim_used = id(R.id.tv_elim);
        TextView elim_remain = id(R.id.tv_remain);
        // Throws if data is null or currentPosition is outside the contract list, for example
        // position 0 with an empty list.
        ContractModel contractModel = data.getContract().get(currentPosition);
        ElimCountModel elimCountModel = ElimCountCache.INSTANCE.getByContractNo(contractModel.getContractNo());
        if(elimCountModel != null) {
            elim_total.setText(elimCountModel.getTotal()+"");
            elim_used.setText(elimCountModel.getElim()+"");
            elim_remain.setText(elimCountModel.getRemain()+"");
        }else{
            elim_total.setText("0");
            elim_used.setText("0");
            elim_remain.setText("0");
        }
    }

    final void setData(ElimPageWrapperModel data) {
        ViewPager viewPager = id(R.id.viewPager);
        List<String> titles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();

        // One page and one title are added per contract, and each title is the contract number, so
        // titles and pages line up by index.
        for (int i = 0; i < CoreUtils.collectionSize(data.getContract()); i++) {
            String contractNo = data.getContract().get(i).getContractNo();
            titles.add(contractNo);
            pages.add(ElimLessonTableFrag.newInstance(this, contractNo));
        }

        //  更新viewpager
        int offscreenPageLimit = CoreUtils.collectionSize(data.getContract());
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        PagerHelper.setupFragmentPager(this, getSupportFragmentManager(), viewPager, pages, new ElimLessonPageChangeListener(this));

        //  标签
        MagicIndicator magicIndicator = id(R.id.magic_indicator);
        MagicIndicatorBuilder builder = MagicIndicatorBuilder.create(getActivity(), magicIndicator);
        builder.setAdjustMode(false);
        builder.setTextColors(CoreUtils.parseColor("#666666"), CoreUtils.parseColor("#009FD9"));
        builder.setLineSize(50, 3);
        builder.setLineColors(CoreUtils.parseColor("#009FD9"));
        builder.setTextSize(19, 1);
        builder.addTitles(titles);
        // Tab taps go through a listener that holds the pager, and bindPager keeps the indicator
        // in step with swipes.
        builder.setItemClickListener(new ElimLessonPageIndicatorListener(this, viewPager));
        builder.build();
        MagicIndicatorHelper.bindPager(magicIndicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_elim_lessons;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);
        ActivityUtils.createTitleBar(this, "消课记录");
        ActivityUtils.setStatusBarBlue(this, false);

        // Paired with the unregister call in onDestroy2; without that call, the bus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().register(this);
        ImageLoader.load(this, (MyCircleImageView) id(R.id.image), AppHelper.resolveMediaUrl(SessionHelper.getCurrentStudent().getHeadPic()));
        Api.getOriginCourseContract(new ElimLessonPageLoadCallback(this));
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode runs the handler on the UI thread, so refreshCount can touch views even if the
     * event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ElimCountChangeEvent e) {
        refreshCount();
    }

    @Override
    public AppBarLayout provideAppBarLayout() {
        return id(R.id.appBarLayout);
    }

}
