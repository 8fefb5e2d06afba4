/*
 * Binds one HomeWorkModel into a homework card showing title, class time, status text, level
 * background colour and an optional teacher-feedback section. The status wording, the enter-button
 * label and whether feedback may appear all come from AppUtils.getHomewordStatusTxt, applied to
 * the model's status. Three views start other screens. The feedback section opens the comments
 * list. The info label opens homework details by homework and class number. The enter button opens
 * the subject pager by class and homework number.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.ui.exam.SubjectPagerActivity;
import com.melrimex.en.ui.homework.HomeWorkCommentsActivity;
import com.melrimex.en.ui.homework.HomeWorkInfoActivity;
import com.melrimex.en.utils.AppUtils;
import com.app.core.UI;
import com.app.core.UICallback;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class HomeWorkItemTemplate extends AyoItemTemplate {
    public HomeWorkItemTemplate(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof HomeWorkModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_work;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        final HomeWorkModel t = (HomeWorkModel) item;

        View body = holder.id(R.id.section_body);
        TextView tv_enter = holder.id(R.id.tv_enter);
        View comment = holder.id(R.id.section_comment);
        TextView tv_title = holder.id(R.id.tv_title);
        TextView tv_time = holder.id(R.id.tv_time);
        TextView tv_status = holder.id(R.id.tv_status);
        TextView tv_info = holder.id(R.id.tv_info);


        // An "answered" answer status overwrites the stored status on the model object itself
        // before the status text is looked up, so the change outlives this bind.
        if("answered".equals(t.getAnswerStatus())){
            t.setStatus("answered");
        }

        tv_title.setText(t.getHomeworkDesc());
        // The class time is parsed to a long and divided by 1000 before formatting, so a value of
        // 1500000000000 reaches Lang.toDate as 1500000000.
        tv_time.setText(String.format("上课时间：%s", Lang.toDate("yyyy.MM.dd HH:mm", Lang.toLong(t.getClassTime())/1000L)));
        // The section is hidden first, and its final visibility is set again below once the status
        // info is known.
        comment.setVisibility(View.GONE);

        AppUtils.HomeworkStatusInfo info = AppUtils.getHomewordStatusTxt(t.getStatus());
        body.setBackgroundColor(Lang.rcolor(t.getLevelColor()));
        tv_enter.setText(info.detailButtonTxt);
        // Feedback appears only when the status info allows it and a comment object exists. If
        // either condition fails, the section is hidden.
        comment.setVisibility(info.showTeacherFeedback ? (t.getComments()==null ? View.GONE : View.VISIBLE) : View.GONE);
        UI.onclick(comment, new UICallback() {
            @Override
            public void onClick(View v) {
                // The comments screen always receives a list, which is empty when the model has no
                // comment. Before the comment is added, its update time is replaced by the
                // homework's comment time.
                List list = new ArrayList<>();
                if(t.getComments()!=null){
                    t.getComments().setUpdateTime(t.getCommentsTime());
                    list.add(t.getComments());
                }
                getActivity().startActivity(HomeWorkCommentsActivity.getStartIntent(getActivity(), list));
            }
        });
        tv_status.setText(String.format("作业状态：%s", info.statusTxt));
        UI.onclick(tv_info, new UICallback() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(HomeWorkInfoActivity.getStartIntent(getActivity(), t.getHomeworkNo(), t.getClassNo()));
            }
        });
        UI.onclick(tv_enter, new UICallback() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(SubjectPagerActivity.getStartIntent(getActivity(), t.getClassNo(), t.getHomeworkNo()));
            }
        });
    }
}
