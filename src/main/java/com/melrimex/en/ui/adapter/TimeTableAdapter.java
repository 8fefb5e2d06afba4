/*
 * Binds a CourseVOModel into a timetable grid cell: the date, an ordinal, a text colour chosen
 * from getAttendClassStatus(), and grid borders worked out from the cell's position. The host grid
 * comes from the RecyclerViewProvider given at construction, which supplies its item count and
 * span count.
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
import com.melrimex.en.model.CourseVOModel;
import com.melrimex.en.view.BorderFrameLayout;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.list.adapter.RecyclerViewProvider;

public class TimeTableAdapter extends CellItem {
    /**
     * This supplies the grid hosting these cells. It is read on each bind for its item count and
     * layout manager.
     */
    private RecyclerViewProvider recyclerProvider;
    public TimeTableAdapter(Activity activity, OnItemClickListener clickListener, RecyclerViewProvider recyclerProvider) {
        super(activity, clickListener);
        this.recyclerProvider = recyclerProvider;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_time_table2;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return (data instanceof CourseVOModel);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView holder) {
        CourseVOModel m = (CourseVOModel) data;
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_order = holder.findViewById(R.id.tv_order);
        ImageView iv_status = holder.findViewById(R.id.iv_status);//出勤状态

        //时间
        long courseDateInSeconds = CoreUtils.toLong(m.getBeginTime())/1000;
        // The begin time is divided by 1000 so formatDate receives seconds; the cell shows month
        // and day, for example "11/02".
        String dateStr = CoreUtils.formatDate("MM/dd", courseDateInSeconds);
        tv_time.setText(dateStr);

        //课次名称
        int order = position+1;
        // Zero-padded below 10, so position 2 gives "03课次".
        tv_order.setText((order<10?"0":"") + order+"课次");


        //出勤状态
        iv_status.setVisibility(View.GONE);
        // Only the three listed statuses change the text colours. For any other value, including
        // null, this bind sets no colour on either text.
        if("no_class".equals(m.getAttendClassStatus())){//课次没上，深灰色
            tv_time.setTextColor(Color.parseColor("#333333"));
            tv_order.setTextColor(Color.parseColor("#333333"));
        }else if("have_class".equals(m.getAttendClassStatus())){//课次已上，浅灰色
            tv_time.setTextColor(Color.parseColor("#999999"));
            tv_order.setTextColor(Color.parseColor("#999999"));
        }else if("in_class".equals(m.getAttendClassStatus())){//今日课次，蓝色
            tv_time.setTextColor(Color.parseColor("#009FD9"));
            tv_order.setTextColor(Color.parseColor("#009FD9"));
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
