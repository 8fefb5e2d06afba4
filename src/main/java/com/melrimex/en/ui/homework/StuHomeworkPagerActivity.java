/*
 * Hosts two student homework lists in a ViewPager, reached through two tab views, a MagicIndicator
 * or swiping. The tab click listeners move the pager, and TabPageChangeListener keeps tab
 * selection and caption in step with the page. Each list fragment reports its total back through
 * HomeworkCountListener. The activity also provides its app bar so the fragments can tie
 * pull-to-refresh to it.
 */
package com.melrimex.en.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.melrimex.en.countdown.AppHelper;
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
import org.torbevo.view.indicator.MagicIndicatorHelper;

public class StuHomeworkPagerActivity extends MyBaseActivity implements HomeworkCountListener, AppBarProvider {

    /**
     * Only type 0 opens on the second page; any other value, or a missing extra, keeps the first
     * page.
     */
    public static Intent getStartIntent(Context context, int type) {
        Intent intent = new Intent(context, StuHomeworkPagerActivity.class);
        intent.putExtra("type", type);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_homework;
    }

    @Override
    protected void onCreate2(View rootView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(rootView, savedInstanceState);
        ActivityUtils.createTitleBar(this, "我的作业");
        ActivityUtils.setStatusBarBlue(this, false);



        final ViewPager pager = id(R.id.vp_collect);
        final View doingTab = id(R.id.ll_homework_doing_enter);
        final View doneTab = id(R.id.ll_homework_done_enter);

        //tabButton
        doingTab.setSelected(true);
        // Set by hand to match page 0, the pager's starting page.
        doneTab.setSelected(false);

        ActivityUtils.setOnClick(doingTab, new DoingTabClickListener(this, pager));
        ActivityUtils.setOnClick(doneTab, new DoneTabClickListener(this, pager));

        // avatar
        MyCircleImageView imageView = id(R.id.iv_avatar);
        // Loads the current student's head picture after resolving it to a full media URL.
        ImageLoader.load(this, imageView, AppHelper.resolveMediaUrl(SessionHelper.getCurrentStudent().getHeadPic()));

        //pager
        List<Fragment> list = new ArrayList<>();
        // Page order matters: page 0 holds status 1 and page 1 holds status 0. This matches the
        // tab listeners, the titles below and the cases in onHomeworkCountFetched.
        list.add(StuHomeworkListFragment.newInstance(1));
        list.add(StuHomeworkListFragment.newInstance(0));
        PagerHelper.setupFragmentPager(this, getSupportFragmentManager(), pager, list, new TabPageChangeListener(this, doingTab, doneTab));


        //indicator
        List<String> titles = new ArrayList<>();
        titles.add("待完成");
        titles.add("已完成");
        MagicIndicator indicator = id(R.id.magic_indicator);
        MagicIndicatorHelper.createWithPager(getActivity(), pager, indicator, titles);
        MagicIndicatorHelper.bindPager(indicator, pager);

        // The type extra defaults to -1 when missing. getStartIntent(ctx, 0) moves to page 1,
        // while 1 or -1 stay on page 0.
        int intExtra = CoreUtils.getIntExtraOr(getIntent(), "type", -1);
        if (intExtra == 0) {
            pager.setCurrentItem(1);
        }
    }

    /**
     * Called by each fragment after a load with loadMore false. Status 1 fills tv_num_running and
     * status 0 fills tv_num_already; any other status is dropped. For example, status 0 with count
     * 7 sets tv_num_already to "7".
     */
    @Override
    public void onHomeworkCountFetched(int status, int count) {
        switch (status) {
            case 1:
                TextView tv1 = id(R.id.tv_num_running);
                tv1.setText(count + "");
                break;
            case 0:
                TextView tv2 = id(R.id.tv_num_already);
                tv2.setText(count + "");
                break;
        }
    }

    @Override
    public AppBarLayout provideAppBarLayout() {
        // The view is looked up on each call; the fragments call this once, in onCreate2.
        return id(R.id.appBarLayout);
    }

}
