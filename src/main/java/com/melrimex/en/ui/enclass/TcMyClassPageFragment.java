/*
 * Teacher "my classes" page that puts three TcMyClassListFragment tabs (ongoing, not started,
 * completed) in a ViewPager under a titled indicator, with a search entry that opens the class
 * search screen.
 */
package com.melrimex.en.ui.enclass;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.app.core.ActivityUtils;
import com.app.core.BaseFragment;
import com.app.core.view.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorHelper;

public class TcMyClassPageFragment extends BaseFragment {
    public static TcMyClassPageFragment newInstance() {
        TcMyClassPageFragment fragment = new TcMyClassPageFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tc_ac_my_class;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        ViewPager viewPager = id(R.id.viewPager);

        List<Fragment> fragmentList = new ArrayList<Fragment>();
        // The type strings must be exactly those TcMyClassListFragment checks; any other value
        // makes its loadData send no request.
        fragmentList.add(TcMyClassListFragment.newInstance("ongoing"));
        fragmentList.add(TcMyClassListFragment.newInstance("notstart"));
        fragmentList.add(TcMyClassListFragment.newInstance("completed"));

        // Titles are matched to fragments by position, so both lists must keep the same order.
        List<String> titles = new ArrayList<>();
        titles.add("教学中");
        titles.add("未开课");
        titles.add("已结业");

        // The child fragment manager is used because the pager lives inside this fragment, so the
        // tabs follow this fragment's lifecycle.
        PagerHelper.setupFragmentPager(getActivity(), getChildFragmentManager(), viewPager, fragmentList, new TcMyClassPagerCallback(this));

        MagicIndicator indicator = id(R.id.magic_indicator);
        // Built from the pager and titles, then bound so that swipes and tab taps keep each other
        // in sync.
        MagicIndicatorHelper.createWithPager(getActivity(), viewPager, indicator, titles);
        MagicIndicatorHelper.bindPager(indicator, viewPager);

        View enter_search = id(R.id.enter_search);
        ActivityUtils.setOnClick(enter_search, new EnterSearchClickListener(this));
    }

    @Override
    protected void onDestroy2() {
    }

    @Override
    protected void onPageVisibleChanged(boolean visible, boolean firstTime, @javax.annotation.Nullable Bundle savedInstanceState) {
    }
}
