/*
 * Binds one MyClassVOModel as a class card with name, opening date, student count, a lesson
 * progress bar with matching text, and a review icon that opens the class options screen. All
 * counts come from the nested class-count object. When that object is null the card still shows
 * the opening date but fills every count with zero.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.MyClassVOModel;
import com.melrimex.en.ui.enclass.ClassOptionActivity;
import com.app.core.UI;
import com.app.core.UICallback;

import org.torbevo.Kit;
import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class TcClassTemplate extends AyoItemTemplate {

    public TcClassTemplate(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof MyClassVOModel;
    }

    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        final MyClassVOModel model = (MyClassVOModel) item;
        TextView title= holder.id(R.id.tv_title);
        TextView openTime= holder.id(R.id.tv_time_start);
        TextView studentCount= holder.id(R.id.tv_student_count);
        ProgressBar progressBar= holder.id(R.id.pg_progress);
        TextView info= holder.id(R.id.tv_info);
        title.setText(model.getClassName());
        if(model.getClassCount()!=null){
            // getOpenTime() is parsed to a long and divided by 1000 before it is formatted as
            // year.month.day. The null branch repeats the same line.
            openTime.setText(String.format("开班时间：%s", Lang.toDate("yyyy.MM.dd", Lang.toLong(model.getOpenTime())/1000)));
            studentCount.setText(String.format("在班人数：%d",model.getClassCount().getStudentNum()));
            // The bar's maximum is the total lesson count and its progress is the attended count,
            // so 12 attended of 48 fills a quarter of the bar.
            progressBar.setMax(model.getClassCount().getCourseLessonTotalNum());
            progressBar.setProgress(model.getClassCount().getAttendedCourseLessonNum());
            info.setText(Kit.parseToSpannable(String.format("共 <font color='#F59900' size='13'>%d</font> 课 已上 <font color='#F59900' size='13'>%d</font> 课 ", model.getClassCount().getCourseLessonTotalNum(), model.getClassCount().getAttendedCourseLessonNum())));
        }else{
            openTime.setText(String.format("开班时间：%s", Lang.toDate("yyyy.MM.dd", Lang.toLong(model.getOpenTime())/1000)));
            studentCount.setText(String.format("在班人数：%d",0));
            // With no count data the maximum is 2 and the progress is 0, which leaves the bar
            // empty while the text reads zero of zero.
            progressBar.setMax(2);
            progressBar.setProgress(0);
            info.setText(Kit.parseToSpannable(String.format("共 <font color='#F59900' size='13'>%d</font> 课 已上 <font color='#F59900' size='13'>%d</font> 课 ", 0, 0)));
        }

        // The listener is registered again on each bind, so a click passes the model currently
        // shown in this recycled row.
        UI.onclick(holder.id(R.id.iv_review), new UICallback() {
            @Override
            public void onClick(View v) {
                TcClassTemplate.this.getActivity().startActivity(ClassOptionActivity.getStartIntent(TcClassTemplate.this.getActivity(), model));
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.tc_item_class;
    }
}
