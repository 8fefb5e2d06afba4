/*
 * Binds one homework section: a nested list previewing at most the first two homework cards, an
 * empty view when the list is empty, and a view-all link carrying the total count. homeworkType is
 * set through the chained setter and is read by HomeWorkListMoreClickListener when the link is
 * tapped.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.HomeWorkListModel;
import com.app.core.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;

public class HomeWorkListSectionAdapter extends CellItem{
    int homeworkType = 0;//0：已完成作业，1：未完成作业，2：当前作业

    public HomeWorkListSectionAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_work_list;
    }

    public HomeWorkListSectionAdapter setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
        return this;
    }

    @Override
    public void onBindView(Object item, int position, AdapterItemView holder) {
        HomeWorkListModel model = (HomeWorkListModel) item;

        RecyclerView recyclerView = holder.findView(R.id.recyclerView);
        ListBuilder builder = ListBuilder.create(getActivity(), recyclerView);
        builder.setLayoutManager(ListBuilder.autoHeightLinearLayoutManager(getActivity(), true, 0));
        DividerDecoration decoration = new DividerDecoration(getActivity(), 22f);
        // Only dividers between items are drawn. No line appears above the first card or below the
        // last.
        decoration.setDrawTopEdge(false);
        decoration.setDrawBottomEdge(false);
        builder.addItemDecoration(decoration);
        // Each nested card's item click goes to HomeWorkListItemClickListener, which opens the
        // subject pager for that card.
        builder.setCells(new CellItem[]{new HomeWorkItemAdapter(getActivity(), new HomeWorkListItemClickListener(this))});

        holder.findView(R.id.view_empty).setVisibility(CoreUtils.isCollectionEmpty(model.getList()) ? View.VISIBLE : View.GONE);

        List todays = new ArrayList();
        // Example: 5 homeworks give min(2, 5) = 2 cards, 1 gives 1, and an empty list gives none
        // while view_empty shows.
        for(int i = 0; i < Math.min(2, CoreUtils.collectionSize(model.getList())); i++){
            todays.add(model.getList().get(i));
        }

        builder.setData(todays);

        TextView tv_more = holder.findView(R.id.tv_more);
        ActivityUtils.setOnClick(tv_more, new HomeWorkListMoreClickListener(this));
        // count comes from the model, not from the list size. Example: a count of 7 with two cards
        // previewed shows the link with 7. A count of 2 or less hides it.
        tv_more.setVisibility(model.getCount() > 2 ? View.VISIBLE : View.GONE);
        tv_more.setText(String.format("查看全部（%d）", model.getCount()));
    }

    @Override
    public boolean isForViewType(Object bean, int position) {
        return bean instanceof HomeWorkListModel;
    }
}
