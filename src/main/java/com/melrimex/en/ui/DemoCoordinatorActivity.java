/*
 * A demo screen that pairs a ViewPager with a TabLayout. Two instances of the same text fragment
 * are installed as pages through PagerHelper, two tabs are added, and the tab layout is then bound
 * to the pager. Page changes are reported to a DemoCoordinatorCallback built with this activity.
 */
package com.melrimex.en.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.app.core.view.PagerHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class DemoCoordinatorActivity extends MyBaseActivity {

    public static Intent getStartIntent(Context activity) {
        return new Intent(activity, DemoCoordinatorActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_coordinary;
    }

    @Override
    protected void onCreate2(View ui, @Nullable Bundle save) {
        super.onCreate2(ui, save);

        ViewPager vpCollect = (ViewPager) id(R.id.vp_collect);
        // The order of this list sets the page order; page 0 and page 1 both show the same
        // fragment class.
        List<Fragment> fragments = new ArrayList();
        fragments.add(new DemoCoordicatorFrag());
        fragments.add(new DemoCoordicatorFrag());
        PagerHelper.setupFragmentPager(this, this.getSupportFragmentManager(),
                vpCollect, fragments,  new DemoCoordinatorCallback(this));

        TabLayout tabLayout = (TabLayout) id(R.id.tab_collect);
        // setupWithViewPager below repopulates the tabs from the pager's adapter, so the tab count
        // and titles finally shown follow that adapter.
        TabLayout.Tab tab = tabLayout.newTab().setText("aa");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab().setText("bb");
        tabLayout.addTab(tab);

        // MODE_FIXED spreads the tabs across the width of the layout instead of letting them
        // scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(vpCollect);

    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
    }

    @Override
    protected void onPageVisibleChanged(boolean visibile, final boolean triggerByUser, @Nullable Bundle args) {
    }
}
