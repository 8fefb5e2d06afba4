/*
 * Student-side class page that shows the student's photo and a class counter above three tabbed
 * class lists. Each tab is a StuMyClassListFragment given one status filter, and the tab titles
 * are added in the same order. The activity gives its AppBarLayout to the fragments through
 * AppBarProvider so they can follow the collapsing header. It also implements ClassCountListener,
 * so whoever reports a class count updates the counter text.
 */
package com.melrimex.en.ui.enclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.countdown.AppHelper;
import com.app.core.ActivityUtils;
import com.app.core.view.PagerHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.AppBarProvider;
import org.torbevo.image.ImageLoader;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorHelper;

public class StuClassPageActivity extends MyBaseActivity implements AppBarProvider, ClassCountListener {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, StuClassPageActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_class;
    }

    /**
     * The count is turned into plain text by string concatenation, so 3 is shown as "3".
     */
    @Override
    public void onClassCountChanged(int count) {
        ((TextView) id(R.id.tv_class_count)).setText(""+count);
    }


    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.createTitleBar(this, "我的班级");
        ActivityUtils.setStatusBarBlue(this, false);

        // The photo path of the current session's student is resolved to a full media URL before
        // the loader fetches it.
        ImageLoader.load(this, (ImageView) id(R.id.image), AppHelper.resolveMediaUrl(SessionHelper.getCurrentStudent().getHeadPic()));

        ViewPager vp = id(R.id.vp_collect);

        // The fragment order matches the title order below: empty status for all classes, then
        // "in_progress" and "end_class".
        List<Fragment> list = new ArrayList<>();
        list.add(StuMyClassListFragment.newInstance(""));
        list.add(StuMyClassListFragment.newInstance("in_progress"));
        list.add(StuMyClassListFragment.newInstance("end_class"));
        PagerHelper.setupFragmentPager(this, getSupportFragmentManager(), vp, list, new StuClassPagerCallback(this));

        // Titles must stay in step with the fragment list, since the indicator labels pages by
        // position.
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("就读");
        titles.add("结业");

        // The indicator is built from the pager and titles, then bound so that swiping the pager
        // and tapping a tab keep each other in sync.
        MagicIndicator indicator = id(R.id.magic_indicator);
        MagicIndicatorHelper.createWithPager(getActivity(), vp, indicator, titles);
        MagicIndicatorHelper.bindPager(indicator, vp);

        AppBarLayout appBarLayout = id(R.id.appBarLayout);
        CollapsingToolbarLayout collapsingToolbarLayout = id(R.id.collapsingToolbarLayout);
        // StuClassPageAppBarListener gets this activity and is called on every offset change of
        // the collapsing header.
        appBarLayout.addOnOffsetChangedListener(new StuClassPageAppBarListener(this));
    }

    /**
     * Child fragments call this from onCreate2 to register their own offset listener on the same
     * app bar.
     */
    @Override
    public AppBarLayout provideAppBarLayout() {
        return id(R.id.appBarLayout);
    }
}
