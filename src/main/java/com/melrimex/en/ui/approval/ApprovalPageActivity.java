/*
 * Hosts three ApprovalListFragment tabs for one class (all, pending and approved) in a ViewPager
 * with a MagicIndicator title bar. Each fragment reports its total through onClassCountChanged,
 * which stores it in count1, count2 or count3. The titles list is then rebuilt so that only the
 * selected tab shows its count, and PageChangeListener repeats the rebuild when the selection
 * changes. Both paths rewrite the titles list that was given to the indicator, then notify its
 * navigator.
 */
package com.melrimex.en.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;
import com.app.core.view.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorHelper;

/**
 * 审批
 */

public class ApprovalPageActivity extends MyBaseActivity implements ClassCountListener {
    public static Intent getStartIntent(Context context, String classNo) {
        Intent intent = new Intent(context, ApprovalPageActivity.class);
        intent.putExtra("classNo", classNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_approval_page;
    }
    /**
     * Edited in place by onClassCountChanged and PageChangeListener rather than replaced, and it
     * must keep three entries in tab order.
     */
    List<String> titles = new ArrayList<>();

    @Override
    public void onClassCountChanged(int pageIndex, int count) {
        MagicIndicator indi = (MagicIndicator) id(R.id.magic_indicator);
        // pageIndex is the fragment's type, so a total of 5 from the pending tab (type 1) goes to
        // count2; other indices store nothing, but the titles are still rebuilt.
        if(pageIndex == 0){
            this.count1 = count;
        }
        if(pageIndex == 1){
            this.count2 = count;
        }
        if(pageIndex == 2){
            this.count3 = count;
        }

        ViewPager viewPager = (ViewPager) id(R.id.viewPager);
        titles.clear();
        titles.add("全部");
        titles.add("待审批");
        titles.add("已审批");
        // Only the selected tab shows a number: with tab 1 selected and count2 = 5, the titles
        // become 全部, 待审批(5), 已审批.
        if (viewPager.getCurrentItem() == 0) {
            titles.set(0, String.format("全部(%d)", count1));
        }
        if (viewPager.getCurrentItem() == 1) {
            titles.set(1, String.format("待审批(%d)", count2));
        }
        if (viewPager.getCurrentItem() == 2) {
            titles.set(2, String.format("已审批(%d)", count3));
        }
        indi.getNavigator().notifyDataSetChanged();
    }
    /**
     * Each count stays 0 until that tab's first successful response.
     */
    int count1;int count2;int count3;
    @Override
    protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(contentView, savedInstanceState);
        ActivityUtils.createTitleBar(this, "审批列表");
        ActivityUtils.setStatusBarBlue(this, false);

        ViewPager vp = (ViewPager) id(R.id.viewPager);
        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        List<Fragment> fragments = new ArrayList<>();
        // The fragment order must follow the type values, because type doubles as the tab index in
        // onClassCountChanged.
        fragments.add(ApprovalListFragment.newInstance(0, classNo));
        fragments.add(ApprovalListFragment.newInstance(1, classNo));
        fragments.add(ApprovalListFragment.newInstance(2, classNo));

        titles.add("全部");
        titles.add("待审批");
        titles.add("已审批");
        PagerHelper.setupFragmentPager(this, getSupportFragmentManager(), vp, fragments, new PageChangeListener(this, vp));


        MagicIndicator indi = (MagicIndicator) id(R.id.magic_indicator);
        MagicIndicatorHelper.createWithPager(getActivity(), vp, indi, titles);
        MagicIndicatorHelper.bindPager(indi, vp);
    }
}
