/*
 * Binds an OriginCourseLessonVO into one cell of the nested lesson grid. The cell shows the date
 * the lesson was eliminated, or "-", and an ordinal label. It then gets borders worked out from
 * its position. The RecyclerViewProvider given at construction supplies the grid this cell lives
 * in, so the border step can read its item count and span count.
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
import com.melrimex.en.model.OriginCourseLessonVO;
import com.melrimex.en.view.BorderFrameLayout;
import com.app.core.model.StudentOriginCourseVO;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.list.adapter.RecyclerViewProvider;

public class ElimLessonAdapter extends CellItem{


    /**
     * This is read on every bind. It must return the grid hosting these cells, with its adapter
     * already attached.
     */
    private RecyclerViewProvider recyclerProvider;

    public ElimLessonAdapter(Activity activity, OnItemClickListener clickListener, RecyclerViewProvider rv) {
        super(activity, clickListener);
        recyclerProvider = rv;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_time_table;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return (data instanceof OriginCourseLessonVO);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView holder) {
        OriginCourseLessonVO m = (OriginCourseLessonVO) data;
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_order = holder.findViewById(R.id.tv_order);
        ImageView iv_status = holder.findViewById(R.id.iv_status);//出勤状态

        //时间
        StudentOriginCourseVO eliminatedCourse = m.getStudentOriginCourse();
        // With no student course record, both texts are cleared and no ordinal is shown for the
        // cell.
        if(eliminatedCourse != null){
            String dateStr = "";
            // The presence of elimination info decides the branch, but the date shown is taken
            // from getEliminateTime(): dark text with "MM/dd", for example "03/07", or a grey "-".
            if (m.getStudentOriginCourse().getEliminateInfo() != null) {
                tv_time.setTextColor(Color.parseColor("#333333"));
                long eliminateDate = CoreUtils.toLong(m.getStudentOriginCourse().getEliminateTime()) / 1000;
                dateStr = CoreUtils.formatDate("MM/dd", eliminateDate);
            } else {
                dateStr = "-";
                tv_time.setTextColor(Color.parseColor("#999999"));
            }
            tv_time.setText(dateStr);

            //课次名称
            int order = position+1;
            // The ordinal is zero-padded below 10, for example "07课次", and shown only for lessons
            // with a student record.
            tv_order.setText((order<10?"0":"") + order+"课次");
        }else{
            tv_time.setText("");
            tv_order.setText("");
        }




        //出勤状态
        iv_status.setVisibility(View.GONE);


        /** 分割线配置 **/
        int gridSize = recyclerProvider.getRecyclerView().getAdapter().getItemCount();
        // Borders are set only under a GridLayoutManager. The host adapter's full item count, read
        // just above, together with this position and the span count lets
        // AppHelper.applyGridBorders decide the edges of the BorderFrameLayout body.
        if(recyclerProvider.getRecyclerView().getLayoutManager() instanceof GridLayoutManager){
            GridLayoutManager glm = (GridLayoutManager) recyclerProvider.getRecyclerView().getLayoutManager();
            int spanCount = glm.getSpanCount();
            AppHelper.applyGridBorders((BorderFrameLayout) holder.findViewById(R.id.body), position, spanCount, gridSize);
        }



    }
}
