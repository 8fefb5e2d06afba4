/*
 * Opens a screen that fetches the courses for one class number and shows them as swipeable pages,
 * with one lesson-list fragment and one tab per course. onCreate2 sets up the status views, shows
 * the loading state (4) and starts the first request. The class number travels in the start intent
 * and is read again wherever it is needed. setupViewPager builds the pager and tabs from a course
 * list. It is package-visible so that code outside this class can call it with fetched data.
 * onPageVisibleChanged issues another request each time the page becomes visible after being
 * hidden.
 */
package com.melrimex.en.ui.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.PingusApi;
import com.melrimex.teacher.R;
import com.melrimex.en.model.OriginCourseVOModel2;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;
import com.app.core.view.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.view.StatusViewConfig;
import org.torbevo.view.StatusViewManager;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorBuilder;
import org.torbevo.view.indicator.MagicIndicatorHelper;

//课程列表
public class LessonPageActivity extends MyBaseActivity {


    /**
     * The classNo extra is the only input this screen reads from its intent.
     */
    public static Intent getStartIntent(Context context, String classNo) {
        Intent intent = new Intent(context, LessonPageActivity.class);
        intent.putExtra("classNo", classNo);
        return intent;
    }

    /**
     * Replaces the fragments field on every call. Each fragment gets the same class number but
     * only its own course's lessons. For example, a three-course list yields three titles and
     * three fragments, at indexes 0 to 2.
     */
    final void setupViewPager(List<OriginCourseVOModel2> list) {
        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        List<String> titles = new ArrayList<>();
        fragments = new ArrayList<>();
        for(int i = 0; i < CoreUtils.collectionSize(list); i++){
            titles.add(list.get(i).getContent());
            LessonListFrag frag = LessonListFrag.newInstance(classNo);
            frag.setData(list.get(i).getOriginCourseLessonVOList());
            fragments.add(frag);
        }
        ViewPager viewPager = (ViewPager) id(R.id.viewPager);
        // The fragment pager is given the support fragment manager of this activity.
        PagerHelper.setupFragmentPager(this, getSupportFragmentManager(), viewPager, fragments, null);

        MagicIndicator tabIndicator = (MagicIndicator) id(R.id.magic_indicator);
        MagicIndicatorBuilder builder = MagicIndicatorBuilder.create(getActivity(), tabIndicator);
        builder.setAdjustMode(false);
        builder.setTextColors(CoreUtils.parseColor("#666666"), CoreUtils.parseColor("#009FD9"));
        builder.setLineSize(50, 3);
        builder.setLineColors(CoreUtils.parseColor("#009FD9"));
        builder.setTextSize(17, 1f);
        builder.addTitles(titles);
        // The tab click listener receives this activity and the pager.
        builder.setItemClickListener(new LessonPageTabListener(this, viewPager));
        builder.build();

        MagicIndicatorHelper.bindPager(tabIndicator, viewPager);
    }

    /**
     * The fragment list from the latest setupViewPager call. It stays null until that method runs.
     */
    List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_lesson_page;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);
        ActivityUtils.createTitleBar(this, "课次列表");
        ActivityUtils.setStatusBarBlue(this, false);

        // 4: loading, 1: empty, 3: local error, 2: server error
        StatusViewManager statusView = StatusViewManager.create(this.id(R.id.search_content));
        statusView.setStatusView(4, new StatusViewConfig(R.layout.status_view_loading, null));
        statusView.setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common_center, null));
        statusView.setStatusView(3, new StatusViewConfig(R.layout.status_view_error_local, null));
        statusView.setStatusView(2, new StatusViewConfig(R.layout.status_view_error_server, null));
        // Loading is shown first. The callback receives statusView so that it can switch states
        // when the response arrives.
        statusView.showStatus(4);

        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        PingusApi.getExerciseCourses(classNo, new LessonPageDataCallback(this, statusView));
    }

    /**
     * Fetches again only when the page goes from hidden to visible. This callback type is not
     * given the status view.
     */
    @Override protected void onPageVisibleChanged(boolean visible, boolean alreadyVisible, Bundle savedInstanceState) {
        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        if(visible && !alreadyVisible){
            PingusApi.getExerciseCourses(classNo, new LessonPageLoadCallback(this));
        }
    }
}
