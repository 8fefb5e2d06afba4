/*
 * Binds one OriginCourseLessonVO into a cell of a lesson-elimination grid. The date shown is the
 * student course's eliminate time, or a dash when there is no eliminate info. Both texts are blank
 * when the lesson has no student course at all. As in the other timetable cells, the status icon
 * is hidden, and grid borders are set from the hosting RecyclerView's item count and span count,
 * read through the provider.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melrimex.en.R;
import com.melrimex.en.model.OriginCourseLessonVO;
import com.melrimex.en.utils.AppUtils;
import com.melrimex.en.view.BorderFrameLayout;

import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.list.adapter.RecyclerViewProvider;

public class LessonTableElimTemplate extends AyoItemTemplate {
    private RecyclerViewProvider recyclerViewProvider;

    public LessonTableElimTemplate(Activity activity, OnItemClickCallback onItemClickCallback, RecyclerViewProvider recyclerViewProvider) {
        super(activity, onItemClickCallback);
        this.recyclerViewProvider = recyclerViewProvider;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof OriginCourseLessonVO;
    }

    @Override
    public void onBindViewHolder(Object itemsEntity, int i, AyoViewHolder vh) {
        OriginCourseLessonVO model = (OriginCourseLessonVO) itemsEntity;
        TextView tv_time = vh.id(R.id.tv_time);
        TextView tv_order = vh.id(R.id.tv_order);
        ImageView iv_status = vh.id(R.id.iv_status);

        // Without a StudentOriginCourse both texts are cleared and no order number is shown; their
        // text colour is left as it was in that case.
        if(model.getStudentOriginCourse() != null){
            // A grey dash means no eliminate info yet; otherwise the date is shown in dark text.
            if(model.getStudentOriginCourse().getEliminateInfo() == null){
                tv_time.setTextColor(Color.parseColor("#999999"));
                tv_time.setText("-");
            } else {
                tv_time.setTextColor(Color.parseColor("#333333"));
                // The eliminate time string is parsed and divided by 1000 before it is formatted
                // as month/day.
                tv_time.setText(Lang.toDate("MM/dd", Lang.toLong(model.getStudentOriginCourse().getEliminateTime())/1000));
            }

            // The number comes from the adapter position, not from the lesson, so the fifth cell
            // reads "05" even if earlier cells are blank.
            int num = i + 1;
            tv_order.setText((num<10?"0":"") + num + "课次");
        } else {
            tv_time.setText("");
            tv_order.setText("");
        }
        iv_status.setVisibility(View.GONE);

        // The provider's RecyclerView must have its adapter set by now, since getItemCount is read
        // on every bind.
        int count = recyclerViewProvider.getRecyclerView().getAdapter().getItemCount();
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
