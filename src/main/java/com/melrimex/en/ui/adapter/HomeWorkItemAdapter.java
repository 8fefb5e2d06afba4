/*
 * Binds one homework card: title, class time, a status label and action text from
 * AppHelper.getStatusItem, and a background color taken from the model's level color. Each of
 * three click targets gets its own listener. The comment area opens the comments, the info text
 * opens the detail screen, and the action text opens the subject pager.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.countdown.AppHelper;
import com.app.core.ActivityUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;

public class HomeWorkItemAdapter extends CellItem {
    public HomeWorkItemAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_work;
    }

    @Override
    public void onBindView(Object item, int position, AdapterItemView holder) {
        HomeWorkModel model = (HomeWorkModel) item;

        // Changes the model itself: an answered answerStatus overrides status before the status
        // item is looked up, so later binds and the listeners also see answered.
        if("answered".equals(model.getAnswerStatus())){
            model.setStatus("answered");
        }

        View section_body = holder.findView(R.id.section_body);
        TextView tv_enter = holder.findView(R.id.tv_enter);
        View section_comment = holder.findView(R.id.section_comment);
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_time = holder.findView(R.id.tv_time);
        TextView tv_status = holder.findView(R.id.tv_status);
        TextView tv_info = holder.findView(R.id.tv_info);

        tv_title.setText(model.getHomeworkDesc());
        // Class time is read as epoch milliseconds and passed to formatDate in seconds.
        tv_time.setText(String.format("上课时间：%s", CoreUtils.formatDate("yyyy.MM.dd HH:mm", CoreUtils.toLong(model.getClassTime()) / 1000)));
        // Hidden first, then set again below from the status item. That second call decides the
        // final visibility.
        section_comment.setVisibility(View.GONE);

        AppHelper.StatusItem statusItem = AppHelper.getStatusItem(model.getStatus());

        section_body.setBackgroundColor(CoreUtils.parseColor(model.getLevelColor()));
        tv_enter.setText(statusItem.actionText);
        // Visible only when the status item is highlighted and the homework has a comment.
        section_comment.setVisibility(statusItem.highlighted && model.getComments() != null ? View.VISIBLE : View.GONE);
        // The listener is attached even when the comment area is hidden.
        ActivityUtils.setOnClick(section_comment, new HomeWorkCommentsClickListener(this, model));
        tv_status.setText(String.format("作业状态：%s", statusItem.label));

        ActivityUtils.setOnClick(tv_info, new HomeWorkInfoClickListener(this, model));
        ActivityUtils.setOnClick(tv_enter, new HomeWorkSubjectClickListener(this, model));
    }

    @Override
    public boolean isForViewType(Object bean, int position) {
        return bean instanceof HomeWorkModel;
    }
}
