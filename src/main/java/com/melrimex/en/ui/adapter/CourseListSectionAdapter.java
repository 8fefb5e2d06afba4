/*
 * Binds one course section: a nested RecyclerView previewing at most the first two lessons through
 * CourseLessonItemAdapter, a view-all link with the total count, and a switch between the data and
 * empty panes. The owner sets statusType through the chained setter, and
 * CourseListMoreClickListener reads it later when the link is tapped. showTitle only toggles the
 * section header.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.CourseVOListModel;
import com.app.core.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;

public class CourseListSectionAdapter extends CellItem{

    /**
     * Defaults to showing the header. Pages inside the lesson pager turn it off.
     */
    private boolean showTitle = true;
    int statusType;

    public CourseListSectionAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lesson_list_today;
    }

    public CourseListSectionAdapter setStatusType(int statusType) {
        this.statusType = statusType;
        return this;
    }

    public CourseListSectionAdapter setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    @Override
    public void onBindView(Object item, int position, AdapterItemView holder) {
        CourseVOListModel listModel = (CourseVOListModel) item;

        RecyclerView recyclerView = holder.findView(R.id.recyclerView);
        // A new builder and cell set are made on every bind, so the nested list is rebuilt from
        // scratch each time this row is bound.
        ListBuilder builder = ListBuilder.create(getActivity(), recyclerView);
        builder.addItemDecoration(new DividerDecoration(getActivity(), 15));
        builder.setLayoutManager(ListBuilder.autoHeightLinearLayoutManager(getActivity(), true, 0));
        builder.setCells(new CellItem[]{
                new CourseLessonItemAdapter(getActivity(), null)
        });

        List todays = new ArrayList();
        // Example: 5 results give min(2, 5) = 2 preview items, 1 result gives 1, and an empty list
        // gives none.
        for(int i = 0; i < Math.min(2, CoreUtils.collectionSize(listModel.getResult())); i++){
            todays.add(listModel.getResult().get(i));
        }

        builder.setData(todays);

        TextView tv_more = holder.findView(R.id.tv_more);
        tv_more.setText(String.format("查看全部（%d）", listModel.getTotalCount()));
        ActivityUtils.setOnClick(tv_more, new CourseListMoreClickListener(this));
        // Shown only when totalCount exceeds the two previewed rows. totalCount comes from the
        // model, not from the size of the result list.
        tv_more.setVisibility(listModel.getTotalCount() > 2 ? View.VISIBLE : View.GONE);

        View section_data = holder.findView(R.id.section_data);
        View section_empty = holder.findView(R.id.section_empty);
        // The data pane shows when there is at least one result. Otherwise the empty pane replaces
        // it.
        if(listModel != null && !CoreUtils.isCollectionEmpty(listModel.getResult())){
            section_data.setVisibility(View.VISIBLE);
            section_empty.setVisibility(View.GONE);
        }else{
            section_data.setVisibility(View.GONE);
            section_empty.setVisibility(View.VISIBLE);
        }


        holder.findView(R.id.tv_head_title).setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isForViewType(Object bean, int position) {
        return bean instanceof CourseVOListModel;
    }
}
