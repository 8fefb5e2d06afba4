/*
 * Binds one CourseVOModel into a cell of a lesson timetable grid. The cell shows a month/day date,
 * a zero-padded lesson number taken from the adapter position, and text colours chosen by the
 * attendance status string. The status icon is always hidden here. After the texts are set, it
 * reads the hosting RecyclerView through the provider to get the item count and, for a
 * GridLayoutManager, the span count, and passes both with the position to AppUtils.setupGridBorder
 * on the cell's BorderFrameLayout.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melrimex.en.R;
import com.melrimex.en.model.CourseVOModel;
import com.melrimex.en.utils.AppUtils;
import com.melrimex.en.view.BorderFrameLayout;

import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.list.adapter.RecyclerViewProvider;

public class LessonTable2Template extends AyoItemTemplate {
    /**
     * Gives access at bind time to the RecyclerView these cells are shown in. It must already have
     * an adapter when a cell is bound, because its item count is read on every bind.
     */
    private RecyclerViewProvider recyclerViewProvider;

    public LessonTable2Template(Activity activity, OnItemClickCallback onItemClickCallback, RecyclerViewProvider recyclerViewProvider) {
        super(activity, onItemClickCallback);
        this.recyclerViewProvider = recyclerViewProvider;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof CourseVOModel;
    }

    @Override
    public void onBindViewHolder(Object itemsEntity, int i, AyoViewHolder vh) {
        CourseVOModel model = (CourseVOModel) itemsEntity;
        TextView tv_time = vh.id(R.id.tv_time);
        TextView tv_order = vh.id(R.id.tv_order);
        ImageView iv_status = vh.id(R.id.iv_status);

        // The parsed begin time is divided by 1000 before formatting, so "1700000000000" is passed
        // on as 1700000000.
        tv_time.setText(Lang.toDate("MM/dd", Lang.toLong(model.getBeginTime())/1000));
        int num = i + 1;
        // Numbers below 10 get a leading zero: i = 0 shows "01", i = 9 shows "10", and i = 99
        // shows "100".
        tv_order.setText((num<10?"0":"") + num + "课次");
        iv_status.setVisibility(View.GONE);

        // Any status other than these three sets no colour, so the texts keep whatever colour an
        // earlier bind of this recycled view left.
        if("no_class".equals(model.getAttendClassStatus())){
            tv_time.setTextColor(Color.parseColor("#333333"));
            tv_order.setTextColor(Color.parseColor("#333333"));
        } else if("have_class".equals(model.getAttendClassStatus())){
            tv_time.setTextColor(Color.parseColor("#999999"));
            tv_order.setTextColor(Color.parseColor("#999999"));
        } else if("in_class".equals(model.getAttendClassStatus())) {
            tv_time.setTextColor(Color.parseColor("#009FD9"));
            tv_order.setTextColor(Color.parseColor("#009FD9"));
        }

        int count = recyclerViewProvider.getRecyclerView().getAdapter().getItemCount();
        // setupGridBorder is only called when the layout manager is a GridLayoutManager, since the
        // span count can only be read from one.
        if(recyclerViewProvider.getRecyclerView().getLayoutManager() instanceof GridLayoutManager){
            int spanCount = ((GridLayoutManager)recyclerViewProvider.getRecyclerView().getLayoutManager()).getSpanCount();
            BorderFrameLayout frame = (BorderFrameLayout) vh.id(R.id.body);
            AppUtils.setupGridBorder(frame, i, spanCount, count);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_time_table2;
    }
}
