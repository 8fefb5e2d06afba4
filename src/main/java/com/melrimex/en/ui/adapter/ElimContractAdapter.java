/*
 * Renders one OriginCourseVOModel as a cell that holds a nested four-column grid of its lessons.
 * Each bind builds a new ListBuilder over the inner RecyclerView. ElimLessonAdapter draws the
 * inner cells and LessonClickListener handles taps on them. A RecyclerViewRef lets the inner cells
 * read the item count and span count of their own grid.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.OriginCourseLessonVO;
import com.melrimex.en.model.OriginCourseVOModel;

import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;

import java.util.List;

public class ElimContractAdapter extends CellItem {

    /**
     * The outer cell gets no click listener; taps are handled per lesson by the inner grid's
     * LessonClickListener.
     */
    public ElimContractAdapter(Activity activity) {
        super(activity, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_elim_contract;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return (data instanceof OriginCourseVOModel);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView holder) {
        OriginCourseVOModel m = (OriginCourseVOModel) data;
        RecyclerView recyclerView = holder.findViewById(R.id.timeTable);
        // Nested scrolling is turned off so the inner grid moves with the outer list instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);

        ListBuilder listBuilder = ListBuilder.create(getActivity(), recyclerView);
        GridLayoutManager gridLayoutManager = ListBuilder.autoHeightGridLayoutManager(getActivity(), 4, true, 0);
        listBuilder.setLayoutManager(gridLayoutManager);
        // The RecyclerViewRef wraps this inner view, so ElimLessonAdapter's border logic counts
        // the lessons of this contract, not the outer list.
        listBuilder.setCells(new ElimLessonAdapter(getActivity(), new LessonClickListener(this), new RecyclerViewRef(this, recyclerView)));

        List<OriginCourseLessonVO> list = m.getOriginCourseLessonVOList();
        listBuilder.setData(list);


    }
}
