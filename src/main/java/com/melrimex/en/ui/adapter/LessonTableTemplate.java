/*
 * Binds one LessonTableModel into a timetable grid cell, showing the course begin date as
 * month/day and a zero-padded position number. Its state flags are checked in a fixed order: not
 * bought, on class, attended, future, absent. The first true flag picks the cell background, the
 * text colour and whether an attendance or absence marker is shown. Borders are then set through
 * AppUtils.setupGridBorder, using the item count and span count of the RecyclerView from the
 * provider.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melrimex.en.R;
import com.melrimex.en.model.LessonTableModel;
import com.melrimex.en.utils.AppUtils;
import com.melrimex.en.view.BorderFrameLayout;

import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.list.adapter.RecyclerViewProvider;

public class LessonTableTemplate extends AyoItemTemplate {
    private RecyclerViewProvider recyclerViewProvider;

    public LessonTableTemplate(Activity activity, OnItemClickCallback onItemClickCallback, RecyclerViewProvider recyclerViewProvider) {
        super(activity, onItemClickCallback);
        this.recyclerViewProvider = recyclerViewProvider;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof LessonTableModel;
    }

    @Override
    public void onBindViewHolder(Object itemsEntity, int i, AyoViewHolder vh) {
        LessonTableModel model = (LessonTableModel) itemsEntity;
        TextView tv_time = vh.id(R.id.tv_time);
        TextView tv_order = vh.id(R.id.tv_order);
        ImageView iv_status = vh.id(R.id.iv_status);
        // The date comes from the nested course object; the parsed begin time is divided by 1000
        // before formatting.
        tv_time.setText(Lang.toDate("MM/dd", Lang.toLong(model.getCourseVO().getBeginTime())/1000));
        int num = i + 1;
        tv_order.setText((num<10?"0":"") + num + "课次");

        // Order matters: a model that is both not bought and on class gets the not-bought style,
        // and one that is on class and attended gets the blue on-class cell.
        if(model.isNotBuy()) {  // 未购课
            // Every branch sets the background, both text colours and the icon visibility, so a
            // recycled cell never keeps the look of the item it showed before.
            vh.itemView.setBackgroundColor(Color.WHITE);
            tv_time.setTextColor(Color.parseColor("#999999"));
            tv_order.setTextColor(Color.parseColor("#999999"));
            // INVISIBLE rather than GONE keeps the space the icon takes in the layout.
            iv_status.setVisibility(View.INVISIBLE);
        } else if(model.isOnClass()){   // 正在上课
            vh.itemView.setBackgroundColor(Color.parseColor("#009fd9"));
            tv_time.setTextColor(Color.WHITE);
            tv_order.setTextColor(Color.WHITE);
            iv_status.setVisibility(View.INVISIBLE);
        }
        else if(model.isAttendance()) { // 已出席
            vh.itemView.setBackgroundColor(Color.WHITE);
            tv_time.setTextColor(Color.parseColor("#333333"));
            tv_order.setTextColor(Color.parseColor("#333333"));
            iv_status.setVisibility(View.VISIBLE);
            iv_status.setImageResource(R.drawable.bg_circle_attend);
        } else if(model.isFuture()) {
            vh.itemView.setBackgroundColor(Color.WHITE);
            tv_time.setTextColor(Color.parseColor("#333333"));
            tv_order.setTextColor(Color.parseColor("#333333"));
            iv_status.setVisibility(View.INVISIBLE);
        } else if(model.isAbsent()) {
            vh.itemView.setBackgroundColor(Color.WHITE);
            tv_time.setTextColor(Color.parseColor("#333333"));
            tv_order.setTextColor(Color.parseColor("#333333"));
            iv_status.setVisibility(View.VISIBLE);
            iv_status.setImageResource(R.drawable.bg_circle_absent);
        } else {
            vh.itemView.setBackgroundColor(Color.WHITE);
            tv_time.setTextColor(Color.parseColor("#333333"));
            tv_order.setTextColor(Color.parseColor("#333333"));
            iv_status.setVisibility(View.INVISIBLE);
        }

        int count = recyclerViewProvider.getRecyclerView().getAdapter().getItemCount();
        // setupGridBorder receives the position, span count and total count, and it is skipped
        // when the layout manager is not a GridLayoutManager.
        if(recyclerViewProvider.getRecyclerView().getLayoutManager() instanceof GridLayoutManager){
            int spanCount = ((GridLayoutManager)recyclerViewProvider.getRecyclerView().getLayoutManager()).getSpanCount();
            BorderFrameLayout frame = (BorderFrameLayout) vh.id(R.id.body);
            AppUtils.setupGridBorder(frame, i, spanCount, count);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_time_table;
    }
}
