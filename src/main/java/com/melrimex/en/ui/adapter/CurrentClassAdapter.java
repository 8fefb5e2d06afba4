/*
 * List cell for a CurrentClassListModel that hosts a nested RecyclerView. Each bind builds a
 * ListBuilder over the row's recycler, gives it a divider and an auto-height linear layout, and
 * fills it with ClassProgressAdapter cells over model.getList(). A more label below opens the full
 * class page through ClassMoreClickListener and shows the item count.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.CurrentClassListModel;
import com.app.core.ActivityUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;

public class CurrentClassAdapter extends CellItem {

    public CurrentClassAdapter(Activity activity, OnItemClickListener config) {
        super(activity, config);
    }

    @Override
    public void bindView(Object data, int position, AdapterItemView view) {
        CurrentClassListModel model = (CurrentClassListModel) data;
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // The builder, divider and cells are created anew on every bind, so a recycled row is set
        // up again for the incoming model's list.
        ListBuilder builder = ListBuilder.create(getActivity(), recyclerView);

        DividerDecoration divider = new DividerDecoration(getActivity(), 15);
        divider.setDrawTopEdge(false);
        divider.setDrawBottomEdge(false);
        builder.addItemDecoration(divider);
        builder.setLayoutManager(ListBuilder.autoHeightLinearLayoutManager(getActivity(), true, 0));
        builder.setCells(
                new ClassProgressAdapter(getActivity(), new ClassItemClickListener(this))
        );
        builder.setData(model.getList());

        TextView moreText = view.findViewById(R.id.tv_more);
        ActivityUtils.setOnClick(moreText, new ClassMoreClickListener(this));

        // The label shows only above two items: with 5 items it is visible and reads 查看全部（5）,
        // while with 2 or fewer it is gone.
        moreText.setVisibility(CoreUtils.collectionSize(model.getList()) > 2 ? View.VISIBLE : View.GONE);
        moreText.setText(String.format("查看全部（%d）", CoreUtils.collectionSize(model.getList())));
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return data instanceof CurrentClassListModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_current_class_list;
    }
}
