/*
 * Shows a bottom-anchored dialog that lists the lessons of one course, with a tab strip for
 * switching between courses. The course list is passed in as a JSON string in the fragment
 * arguments and is parsed back in onCreate2. The lesson list for the starting position is filled
 * first, and setupTabIndicator then builds one tab per course. Tab clicks, list clicks and the
 * close and OK buttons are passed to separate listener objects that receive this dialog. The
 * recyclerViewWrapper field lets the list be reached after setup.
 */
package com.melrimex.en.ui.course;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.model.CourseModel;
import com.melrimex.en.ui.adapter.LessonAdapter;
import com.melrimex.en.ui.photo.BaseFragmentDialog;
import com.app.core.ActivityUtils;
import com.app.core.view.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorBuilder;
import org.torbevo.view.indicator.MagicIndicatorHelper;

public class LessonListPopActivity extends BaseFragmentDialog {

    /**
     * Holds the lesson list built in onCreate2. It is package-visible so that code outside this
     * class can reach the list after creation.
     */
    ListBuilder recyclerViewWrapper;
    /**
     * Index of the course whose lessons are shown first. It is read from the arguments in
     * onCreate2 and selects both the list data and the starting tab.
     */
    private int position = 0;

    /**
     * Packs the courses as one JSON string together with the title and start position. onCreate2
     * reads all three back under the same keys, so the key strings must match.
     */
    public static LessonListPopActivity newDialog(String title, List<CourseModel> courses, int position) {
        LessonListPopActivity dlg = new LessonListPopActivity();
        Bundle b = new Bundle();
        b.putString("courses", JsonUtils.toJsonString(courses));
        b.putString("title", title);
        b.putInt("position", position);
        dlg.setArguments(b);
        return dlg;
    }


    private void setupTabIndicator(List<CourseModel> courses) {
        List<String> titles = new ArrayList<>();
        List<View> list = new ArrayList<>();
        // Adds one title and one empty placeholder page per course, so the pager has exactly as
        // many pages as there are tabs.
        for(int i = 0; i < CoreUtils.collectionSize(courses); i++){
            titles.add(courses.get(i).getContent());
            list.add(new View(getActivity()));
        }
        ViewPager viewPager = (ViewPager) id(R.id.viewPager);
        PagerHelper.setupViewPager(getActivity(), viewPager, list, null);

        MagicIndicator tabIndicator = (MagicIndicator) id(R.id.magic_indicator);
        MagicIndicatorBuilder builder = MagicIndicatorBuilder.create(getActivity(), tabIndicator);
        builder.setAdjustMode(false);
        builder.setTextColors(CoreUtils.parseColor("#666666"), CoreUtils.parseColor("#009FD9"));
        builder.setLineSize(50, 3);
        builder.setLineColors(CoreUtils.parseColor("#009FD9"));
        builder.setTextSize(17, 1f);
        builder.addTitles(titles);
        // The listener receives the pager and the full course list, not just the titles.
        builder.setItemClickListener(new LessonListPopTabListener(this, viewPager, courses));
        builder.build();

        // Binding comes before setCurrentItem so that the indicator follows the initial jump.
        // Passing false skips the page animation.
        MagicIndicatorHelper.bindPager(tabIndicator, viewPager);
        viewPager.setCurrentItem(position, false);
    }

    @Override
    protected int getAnimations() {
        return R.style.BottomToTopAnim;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_lesson_list_simple;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        // Defaults to 0 when the argument is missing. The value must be a valid index into the
        // parsed course list, or courses.get(position) below fails.
        position = CoreUtils.getBundleIntOr(getArguments(), "position", 0);
        setCanceledOnTouchOutside(true);
        setCancelOnKeyBackDown(true);
        ActivityUtils.setOnClick(findViewById(R.id.tv_pop_ok), new LessonListPopDismissListener(this));
        ActivityUtils.setOnClick(findViewById(R.id.iv_close), new LessonListPopCloseListener(this));
        ActivityUtils.setOnClick(findViewById(R.id.iv_close2), new LessonListPopCancelListener(this));

        View title = id(R.id.section_title);
        View tab = id(R.id.section_tab);
        // Exactly one header is shown: the student side hides the tab section, and any other side
        // hides the title section.
        if (SoundConfig.studentSide) {
            tab.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.GONE);
        }

        String t = getArguments().getString("title");
        TextView tv = (TextView) id(R.id.tv_title1);
        tv.setText(t);

        String strs = getArguments().getString("courses");
        List<CourseModel> courses = JsonUtils.parseList(strs, CourseModel.class);

        RecyclerView recyclerView = (RecyclerView) id(R.id.recyclerView);
        ListBuilder rvb = ListBuilder.create(getActivity(), recyclerView);
        rvb.setHorizontalDivider(CoreUtils.dp2px(1), Color.parseColor("#dddddd"));
        rvb.setVerticalDivider(0);
        rvb.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        // A single cell type, LessonAdapter, renders every row. Its click listener receives this
        // dialog.
        rvb.setCells(new CellItem[]{new LessonAdapter(getActivity(), new LessonListPopItemClickListener(this))});
        // Only the lessons of the course at position are loaded here.
        rvb.setData(courses.get(position).getOriginCourseLessonVOList());
        this.recyclerViewWrapper = rvb;

        // Runs after the list is stored in recyclerViewWrapper, so the list already exists when
        // the tabs are created.
        setupTabIndicator(courses);

        // A no-argument Handler posts to the looper of the thread that runs onCreate2. The
        // runnable fires once, 3000 ms later.
        new Handler().postDelayed(new LessonListPopEmptyRunnable(this), 3000);
    }
}
