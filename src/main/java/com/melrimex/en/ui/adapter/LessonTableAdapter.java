/*
 * Binds a LessonTableModel into a timetable grid cell: the start date, an ordinal, and a
 * background, text colour and status icon chosen from the lesson's flags. Grid borders are then
 * set from the cell's position. The flags are checked in a fixed priority: not bought, on class,
 * attended, future, absent, then a default. Every branch sets the background, both text colours
 * and the icon visibility, so a reused cell keeps nothing from an earlier lesson.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.LessonTableModel;
import com.melrimex.en.view.BorderFrameLayout;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.list.adapter.RecyclerViewProvider;

public class LessonTableAdapter extends CellItem {
    /**
     * This supplies the grid hosting these cells. It is read on each bind for its item count and
     * layout manager.
     */
    private RecyclerViewProvider recyclerProvider;
    public LessonTableAdapter(Activity activity, OnItemClickListener clickListener, RecyclerViewProvider rv) {
        super(activity, clickListener);
        recyclerProvider = rv;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_time_table;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return (data instanceof LessonTableModel);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView holder) {
        LessonTableModel m = (LessonTableModel) data;
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_order = holder.findViewById(R.id.tv_order);
        ImageView iv_status = holder.findViewById(R.id.iv_status);//出勤状态

        //时间
        long startSeconds = CoreUtils.toLong(m.getCourseVO().getBeginTime())/1000;
        // getBeginTime() from getCourseVO() is divided by 1000 so formatDate receives seconds;
        // only month and day are shown.
        String startDate = CoreUtils.formatDate("MM/dd", startSeconds);
        tv_time.setText(startDate);

        //课次名称
        int order = position+1;
        // Zero-padded below 10, so position 0 gives "01课次" and position 9 gives "10课次".
        tv_order.setText((order<10?"0":"") + order+"课次");


        //出勤状态
        if(m.isNotBuy()){ //灰色
            // Not bought outranks every other flag, so a lesson that is not bought stays grey even
            // if isOnClass or isAttendance is true. INVISIBLE, unlike GONE, keeps the icon's
            // space, so all cells keep the same layout.
            holder.itemView.setBackgroundColor(Color.WHITE);
            tv_time.setTextColor(Color.parseColor("#999999"));
            tv_order.setTextColor(Color.parseColor("#999999"));
            iv_status.setVisibility(View.INVISIBLE);
        }else if (m.isOnClass()) {
            // A lesson in progress gets a blue background with white text and no icon.
            holder.itemView.setBackgroundColor(Color.parseColor("#009fd9"));
            tv_time.setTextColor(Color.WHITE);
            tv_order.setTextColor(Color.WHITE);
            iv_status.setVisibility(View.INVISIBLE);
        } else {
            // Attendance is checked before future and absent, so a lesson flagged both attended
            // and absent shows the attend icon.
            if (m.isAttendance()) {
                holder.itemView.setBackgroundColor(Color.WHITE);
                tv_time.setTextColor(Color.parseColor("#333333"));
                tv_order.setTextColor(Color.parseColor("#333333"));
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.drawable.bg_circle_attend);
            } else if(m.isFuture()){
                holder.itemView.setBackgroundColor(Color.WHITE);
                tv_time.setTextColor(Color.parseColor("#333333"));
                tv_order.setTextColor(Color.parseColor("#333333"));
                iv_status.setVisibility(View.INVISIBLE);
            } else if(m.isAbsent()){
                holder.itemView.setBackgroundColor(Color.WHITE);
                tv_time.setTextColor(Color.parseColor("#333333"));
                tv_order.setTextColor(Color.parseColor("#333333"));
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.drawable.bg_circle_absent);
            }else{
                // When no flag matches, the cell looks the same as a future lesson.
                holder.itemView.setBackgroundColor(Color.WHITE);
                tv_time.setTextColor(Color.parseColor("#333333"));
                tv_order.setTextColor(Color.parseColor("#333333"));
                iv_status.setVisibility(View.INVISIBLE);
            }
        }

        /** 分割线配置 **/
        int gridSize = recyclerProvider.getRecyclerView().getAdapter().getItemCount();
        // Borders are set only under a GridLayoutManager, from this position, the span count and
        // the host adapter's full item count read just above.
        if(recyclerProvider.getRecyclerView().getLayoutManager() instanceof GridLayoutManager){
            GridLayoutManager glm = (GridLayoutManager) recyclerProvider.getRecyclerView().getLayoutManager();
            int spanCount = glm.getSpanCount();
            AppHelper.applyGridBorders((BorderFrameLayout) holder.findViewById(R.id.body), position, spanCount, gridSize);
        }
    }


}
