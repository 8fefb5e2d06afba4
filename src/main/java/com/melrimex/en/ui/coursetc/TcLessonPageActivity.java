/*
 * Hosts one or three TcCourseListFrag pages chosen by the int "type" extra. Types 0, 1 and 2 each
 * show a single list (today, not started, completed), and type 3 shows all three with the tab
 * indicator visible. The title comes from the titles array at the same index. onStart posts an
 * AccountLevelChangeEvent on the default EventBus.
 */
package com.melrimex.en.ui.coursetc;

import static com.app.core.ActivityUtils.createTitleBar;
import static com.app.core.ActivityUtils.setStatusBarBlue;
import static org.torbevo.core.CoreUtils.getIntExtra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.event.AccountLevelChangeEvent;
import com.app.core.view.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * 传：type
 * 0：今日课程
 * 1：未上课程
 * 2：已上课程
 * 3：全部
 */
public class TcLessonPageActivity extends MyBaseActivity {
    public static Intent getStartIntent(Context context, int type) {
        Intent intent = new Intent(context, TcLessonPageActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_tc_lesson_page;
    }

    @Override
    protected void onCreate2(View rootView, @javax.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate2(rootView, savedInstanceState);
        int type = getIntExtra(getIntent(), "type");
        String titles[] = new String[]{"今日课程", "近期课程安排", "近期已上课程", "课程列表"};
        // type indexes titles directly, so a value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException before any page is built.
        String title = titles[type];
        createTitleBar(this, title);
        setStatusBarBlue(this, false);

        ViewPager viewPager = (ViewPager) id(R.id.viewPager);
        MagicIndicator indicator = (MagicIndicator) id(R.id.magic_indicator);
        // Hidden by default; only type 3, which has three pages, makes it visible.
        indicator.setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titlesList = new ArrayList<>();
        // The if blocks match exclusive values, so fragments and titlesList grow together, one
        // title per page.
        if (type == 0) {
            fragments.add(TcCourseListFrag.newInstance("today"));
            titlesList.add("今日");
        }
        if (type == 1) {
            fragments.add(TcCourseListFrag.newInstance("notstart"));
            titlesList.add("未上");
        }
        if (type == 2) {
            fragments.add(TcCourseListFrag.newInstance("completed"));
            titlesList.add("已上");
        }
        if (type == 3) {
            fragments.add(TcCourseListFrag.newInstance("today"));
            fragments.add(TcCourseListFrag.newInstance("notstart"));
            fragments.add(TcCourseListFrag.newInstance("completed"));
            titlesList.add("今日");
            titlesList.add("未上");
            titlesList.add("已上");
            indicator.setVisibility(View.VISIBLE);
        }
        PagerHelper.setupFragmentPager(this, getSupportFragmentManager(), viewPager, fragments, new LessonPageCallback(this));
        // The indicator is built from titlesList and bound to the pager, so tab clicks and page
        // swipes follow each other.
        MagicIndicatorHelper.createWithPager(getActivity(), viewPager, indicator, titlesList);
        MagicIndicatorHelper.bindPager(indicator, viewPager);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted on every start, including a return from another screen, not only the first
        // creation.
        EventBus.getDefault().post(new AccountLevelChangeEvent());
    }
}
