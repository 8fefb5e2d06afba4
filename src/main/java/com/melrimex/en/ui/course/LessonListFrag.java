/*
 * Shows a list of course lessons handed in from outside rather than loaded here. setData stores
 * the list and, once the list UI exists, pushes it to the StatusListPresenter. onCreate2 builds
 * the list and pushes whatever data has already arrived. Each later return to the page pushes it
 * again. Row taps go to LessonListItemClickListener, which holds this fragment.
 */
package com.melrimex.en.ui.course;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.OriginCourseLessonVO2;
import com.melrimex.en.ui.adapter.CourseLessonAdapter;
import com.app.core.BaseFragment;
import com.app.core.StatusListPresenter;

import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;

public class LessonListFrag extends BaseFragment {
    /**
     * May be assigned before or after onCreate2; in both orders it reaches the presenter.
     */
    List<OriginCourseLessonVO2> data;

    private StatusListPresenter listDataWrapper;
    private ListBuilder listUIWrapper;

    /**
     * Makes no request; it only passes the current field to the presenter, so calling it
     * repeatedly is cheap.
     */
    private void loadData(boolean loadMore) {
        listDataWrapper.setData(data, loadMore);
    }

    public static LessonListFrag newInstance(String classNo) {
        LessonListFrag f = new LessonListFrag();
        Bundle b = new Bundle();
        b.putString("classNo", classNo);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_lesson_list;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) id(R.id.recyclerView);
        ListBuilder builder = ListBuilder.create(this.getActivity(), recyclerView);
        builder.setLayoutManager(ListBuilder.verticalLinearLayoutManager(this.getActivity()));
        DividerDecoration decoration1 = new DividerDecoration(getActivity2(), 15);
        // The divider is also drawn above the first row, not only between rows.
        decoration1.setDrawTopEdge(true);
        builder.addItemDecoration(decoration1);
        builder.setCells(new CellItem[]{
                new CourseLessonAdapter(this.getActivity(), new LessonListItemClickListener(this))
        });
        listUIWrapper = builder;
        listDataWrapper = new StatusListPresenter(getActivity2(), listUIWrapper);
        loadData(false);
    }

    @Override
    protected void onPageVisibleChanged(boolean isVisibleToUser, boolean firstTimeVisible, @androidx.annotation.Nullable Bundle bundle) {
        // The first showing is skipped because onCreate2 has already pushed the data; later
        // returns push the field again.
        if (isVisibleToUser && !firstTimeVisible) {
            loadData(false);
        }
    }

    public void setData(List<OriginCourseLessonVO2> data) {
        this.data = data;
        // listUIWrapper is assigned only in onCreate2, so before the view exists the list is just
        // stored; without this guard, listDataWrapper would still be null.
        if(listUIWrapper != null) {
            loadData(false);
        }
    }
}
