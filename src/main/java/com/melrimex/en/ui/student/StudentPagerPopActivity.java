/*
 * Bottom dialog for picking students across the teacher's ongoing classes. onCreate2 requests the
 * class list, wires the select-all, confirm and close buttons and the dismiss listener, and builds
 * a four-column grid backed by a StatusListPresenter. setupTabIndicator creates one tab and one
 * blank page per class and loads the first class. onClassSelected either serves a class's students
 * from dataCache or fetches them with a ClassStudentsLoadCallback. A caller passes its
 * ActivityResultCallback in by chaining resultCallback onto newDialog.
 */
package com.melrimex.en.ui.student;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.MyClassVOModel;
import com.melrimex.en.model.StudentInClassModel;
import com.melrimex.en.ui.ActivityResultCallback;
import com.melrimex.en.ui.adapter.StudentPopAdapter;
import com.melrimex.en.ui.photo.BaseFragmentDialog;
import com.app.core.ActivityUtils;
import com.app.core.StatusListPresenter;
import com.app.core.view.PagerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.GridSpacingDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorBuilder;
import org.torbevo.view.indicator.MagicIndicatorHelper;

public class StudentPagerPopActivity extends BaseFragmentDialog {
    ListBuilder listUIWrapper;
    StatusListPresenter listDataWrapper;

    /**
     * Sets an empty argument Bundle so the dialog always has arguments to read.
     */
    public static StudentPagerPopActivity newDialog() {
        StudentPagerPopActivity d = new StudentPagerPopActivity();
        d.setArguments(new Bundle());
        return d;
    }

    @Override protected int getAnimations() {
        return R.style.BottomToTopAnim;
    }

    @Override protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override protected int getLayoutId() {
        return R.layout.ac_student_pager_pop;
    }

    @Override protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        // Touching outside the dialog and pressing back both cancel it.
        setCanceledOnTouchOutside(true);
        setCancelOnKeyBackDown(true);
        TeacherApi.listOngoingClasses(1, new ClassListLoadCallback(this));
        ActivityUtils.setOnClick(findViewById(R.id.tv_choose_all), new SelectAllClickListener(this));
        ActivityUtils.setOnClick(findViewById(R.id.tv_ok), new ConfirmSelectionClickListener(this));
        ActivityUtils.setOnClick(findViewById(R.id.iv_close), new DismissClickListener(this));
        getDialog().setOnDismissListener(new DialogDismissListener(this));

        RecyclerView recyclerView = (RecyclerView) id(R.id.recyclerView);
        // 15dp is used for both side edges and the column gap, with 20dp between rows.
        int p = CoreUtils.dp2px(15);
        ListBuilder ui = ListBuilder.create(getActivity(), recyclerView);
        ui.setLayoutManager(ListBuilder.gridLayoutManager(getActivity(), 4));
        GridSpacingDecoration g = new GridSpacingDecoration(getActivity());
        g.setLeftEdge(p, 0);
        g.setRightEdge(p, 0);
        g.setRowSpacing(CoreUtils.dp2px(20), 0);
        g.setColumnSpacing(p, 0);
        ui.addItemDecoration(g);
        ui.setCells(new CellItem[]{new StudentPopAdapter(getActivity(), new ToggleSelectItemClickListener(this))});

        this.listUIWrapper = ui;
        // The presenter wraps listUIWrapper, so the ListBuilder must be stored first.
        this.listDataWrapper = new StatusListPresenter(getActivity(), listUIWrapper);
    }

    /**
     * Keyed by class number; a hit in onClassSelected skips the network request.
     */
    Map<String/*classNo*/, List<StudentInClassModel>> dataCache = new HashMap<>();

    final void onClassSelected(int index, MyClassVOModel classModel) {
        // containsKey is checked rather than a null get, so a class cached with an empty or null
        // list is still served from the cache.
        if(dataCache.containsKey(classModel.getClassNo())) {
            listDataWrapper.setData(dataCache.get(classModel.getClassNo()), false);
        } else {
            // On a cache miss the empty state is shown until the request for that class returns.
            listDataWrapper.showEmptyState(false);
            TeacherApi.listClassStudents(classModel.getClassNo(), new ClassStudentsLoadCallback(StudentPagerPopActivity.this, classModel));
        }
    }

    protected ActivityResultCallback callback;

    /**
     * Returns this so the call chains, e.g. newDialog().resultCallback(cb).
     */
    public StudentPagerPopActivity resultCallback(ActivityResultCallback callback) {
        this.callback = callback;
        return this;
    }

    final void setupTabIndicator(List<MyClassVOModel> classes) {
        // With no classes, no tabs are built and no class is selected, so the grid stays empty.
        if(CoreUtils.isCollectionEmpty(classes)) {
            return;
        }

        List<String> titles = new ArrayList<>();
        List<View> tvs = new ArrayList<>();
        for(int i = 0; i < CoreUtils.collectionSize(classes); i++) {
            titles.add(classes.get(i).getClassName());
            // Pages are blank Views: the pager only tracks the position, while the single grid
            // outside it shows the chosen class's students.
            tvs.add(new View(getActivity()));
        }

        ViewPager viewPager = (ViewPager) id(R.id.viewPager);
        MagicIndicator magicIndicator = (MagicIndicator) id(R.id.magic_indicator);
        MagicIndicatorBuilder builder = MagicIndicatorBuilder.create(getActivity(), magicIndicator);
        builder.setAdjustMode(false);
        builder.setTextColors(CoreUtils.parseColor("#666666"), CoreUtils.parseColor("#009FD9"));
        builder.setLineSize(50, 3);
        builder.setLineColors(CoreUtils.parseColor("#00009FD9"));
        builder.setTextSize(19, 1);
        builder.addTitles(titles);
        builder.setItemClickListener(new ClassTabClickListener(this, viewPager));
        builder.build();

        MagicIndicatorHelper.bindPager(magicIndicator, viewPager);
        PagerHelper.setupViewPager(getActivity(), viewPager, tvs, null);

        // The listener gets the class list so a page index can be mapped to its class.
        viewPager.addOnPageChangeListener(new ClassPageChangeListener(this, classes));

        // ViewPager reports no page selection for its starting page, so the first class is loaded
        // directly here.
        onClassSelected(0, classes.get(0));
    }
}
