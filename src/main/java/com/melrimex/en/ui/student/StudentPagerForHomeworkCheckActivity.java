/*
 * Shows three tabs of students for checking one homework: all, submitted and not-submitted. Each
 * tab is a StudentSelectListForHomeworkCheckFragment built from the classNo and homeworkNo extras
 * and a status key. Counts come back through onClassCountChanged, which stores the count for that
 * key and rewrites only the current page's title in the shared titles list before the indicator
 * redraws. The activity registers with EventBus in onCreate2 and unregisters in onDestroy2.
 */
package com.melrimex.en.ui.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.event.HomeworkCheckChangeEvent;
import com.app.core.ActivityUtils;
import com.app.core.view.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentPagerForHomeworkCheckActivity extends MyBaseActivity implements ClassCountListener {
    public static Intent getStartIntent(Context context, String classNo, String courseCode, String homeworkNo, String toWhere) {
        Intent intent = new Intent(context, StudentPagerForHomeworkCheckActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("homeworkNo", homeworkNo);
        intent.putExtra("toWhere", toWhere);
        return intent;
    }

    @Override protected int getLayoutId() {
        return R.layout.ac_pager_student_for_home_check;
    }

    @Override protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.createTitleBar(this, "学员列表");
        ActivityUtils.setStatusBarBlue(this, false);

        // Must stay paired with the unregister in onDestroy2 so the bus drops its reference when
        // the activity goes away.
        EventBus.getDefault().register(this);

        ViewPager viewPager = (ViewPager) id(R.id.viewPager);
        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        CoreUtils.getStringExtra(getIntent(), "courseCode");
        String homeworkNo = CoreUtils.getStringExtra(getIntent(), "homeworkNo");
        List<Fragment> fs = new ArrayList<>();
        // The keys all, submitted and not-submitted must match the strings checked in
        // onClassCountChanged, and the fragment order fixes page indexes 0, 1 and 2.
        fs.add(StudentSelectListForHomeworkCheckFragment.newFragment(classNo, homeworkNo, "all"));
        fs.add(StudentSelectListForHomeworkCheckFragment.newFragment(classNo, homeworkNo, "submitted"));
        fs.add(StudentSelectListForHomeworkCheckFragment.newFragment(classNo, homeworkNo, "not-submitted"));

        // titles is a field initialised at construction, so it already exists here although it is
        // declared further down; titles are added in the same order as the fragments.
        titles.add("全部");
        titles.add("已提交");
        titles.add("未提交");
        PagerHelper.setupFragmentPager(this, getSupportFragmentManager(), viewPager, fs, new HomeworkCheckPageListener(this, viewPager));

        MagicIndicator magicIndicator = (MagicIndicator) id(R.id.magic_indicator);
        // The indicator reads from the same titles list that onClassCountChanged edits later.
        MagicIndicatorHelper.createWithPager(getActivity(), viewPager, magicIndicator, titles);
        MagicIndicatorHelper.bindPager(magicIndicator, viewPager);
    }

    List<String> titles = new ArrayList<>();
    /**
     * Each count starts at 0 until its tab reports.
     */
    int count1;
    int count2;
    int count3;

    @Override
    public void onClassCountChanged(String entityKey, int count) {
        MagicIndicator magicIndicator = (MagicIndicator) id(R.id.magic_indicator);
        ViewPager viewPager = (ViewPager) id(R.id.viewPager);
        // entityKey must be non-null because equals is called on it; an unknown key updates no
        // count but still triggers a redraw.
        if(entityKey.equals("all")) {
            count1 = count;
        }
        if(entityKey.equals("submitted")) {
            count2 = count;
        }
        if(entityKey.equals("not-submitted")) {
            count3 = count;
        }
        // 只更新当前页的标题
        if(viewPager.getCurrentItem() == 0) {
            // For example, with page 1 showing and count2 equal to 7, title 1 becomes 已提交(7); the
            // other titles keep their old text until a count arrives while their page is current.
            titles.set(0, String.format("全部(%d)", count1));
        }
        if(viewPager.getCurrentItem() == 1) {
            titles.set(1, String.format("已提交(%d)", count2));
        }
        if(viewPager.getCurrentItem() == 2) {
            titles.set(2, String.format("未提交(%d)", count3));
        }
        // The navigator re-reads titles, so the edits above only appear after this call.
        magicIndicator.getNavigator().notifyDataSetChanged();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();

        // Unregistering here matches the register in onCreate2.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeworkCheckChangeEvent event) {
    }
}
