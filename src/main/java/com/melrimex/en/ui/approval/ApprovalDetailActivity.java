/*
 * Shows one makeup-lesson application, identified by the class, student and course numbers passed
 * as intent extras. loadData shows the loading status and asks TeacherApi for the record;
 * ApprovalDetailCallback then shows the content and calls setupUserInfo, or shows the server-error
 * status. setupUserInfo turns the model into label/value rows whose set depends on applyStatus,
 * lays them out and aligns them, and shows the approve and refuse buttons only while the status is
 * "applying". An ApprovalStatusChangedEvent received between onCreate2 and onDestroy2 reruns the
 * whole load.
 */
package com.melrimex.en.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrimex.en.countdown.AppHelper;
import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.ApprovalModel;
import com.melrimex.en.model.ApprovalStatusChangedEvent;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.view.InfoRow;
import org.torbevo.view.StatusViewConfig;
import org.torbevo.view.StatusViewManager;
import org.torbevo.view.imageview.MyCircleImageView;
import org.greenrobot.eventbus.EventBus;

/**
 * 审批-详情
 */

public class ApprovalDetailActivity extends MyBaseActivity {
    /**
     * loadData reads the three extras back by these same key names, so the keys here and there
     * must match.
     */
    public static Intent getStartIntent(Context context, String classNo, String studentNo, String courseCode) {
        Intent intent = new Intent(context, ApprovalDetailActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("studentNo", studentNo);
        intent.putExtra("courseCode", courseCode);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_approval_detail;
    }

    /**
     * ApprovalDetailCallback reads this directly, so it must be created in onCreate2 before any
     * request is sent.
     */
    StatusViewManager statusUIManager;

    @Override
    protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(contentView, savedInstanceState);
        ActivityUtils.createTitleBar(this, "审批详情");
        ActivityUtils.setStatusBarBlue(this, false);
        // Registered here and unregistered in onDestroy2, so status-change events reach the
        // activity only between those two calls.
        EventBus.getDefault().register(this);

        // Status codes map to layouts as configured below: 4 loading, 1 empty, 3 local error, 2
        // server error; loadData shows 4 and a failed response shows 2.
        statusUIManager = StatusViewManager.create(findViewById(R.id.scrollView));
        statusUIManager.setStatusView(4, new StatusViewConfig(R.layout.status_view_loading, null));
        statusUIManager.setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common_center, null));
        statusUIManager.setStatusView(3, new StatusViewConfig(R.layout.status_view_error_local, null));
        statusUIManager.setStatusView(2, new StatusViewConfig(R.layout.status_view_error_server, null));
        // The first request is sent only after the status manager is configured, because loadData
        // shows status 4 at once.
        loadData();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(ApprovalStatusChangedEvent event) {
        loadData();
    }

    private void loadData() {
        // Every load, first or repeated, puts the loading view back before the request; the
        // callback then replaces it with the content or the server-error view.
        statusUIManager.showStatus(4);
        TeacherApi.getMakeupLessonInfo(this,
                CoreUtils.getStringExtra(getIntent(), "classNo"),
                CoreUtils.getStringExtra(getIntent(), "studentNo"),
                CoreUtils.getStringExtra(getIntent(), "courseCode"),
                new ApprovalDetailCallback(this));
    }

    // Returns the text unchanged
    private String repeat(String s, int minLen) {
        return s;
    }

    /**
     * 设置用户信息
     */
    final void setupUserInfo(ApprovalModel model){
        //1.头像
        MyCircleImageView ivAvatar = (MyCircleImageView) id(R.id.iv_avatar);
        // Called from ApprovalDetailCallback only on success; the model and its student, class,
        // course and makeup-lesson sub-objects are dereferenced without null checks, so all must
        // be present.
        ImageLoader.load(ApprovalDetailActivity.this, ivAvatar, AppHelper.resolveMediaUrl(model.getStudentVO().getHeadPic()));

        //2.姓名
        ((TextView) id(R.id.tv_name)).setText(model.getStudentVO().getStudentName());//学生姓名

        //下面的列表
        LinearLayout layout = (LinearLayout) id(R.id.container_settings);
        // Rows are collected in display order and passed to setupFieldGrid in one call; the first
        // six rows are always added, and the rest depend on applyStatus.
        List<InfoRow> rows = new ArrayList<>();

        //3.英文姓名
        InfoRow row3 = new InfoRow();
        row3.setLabel("英文姓名");
        row3.setValue(model.getStudentVO().getEnName());
        rows.add(row3);

        //4.班级名称
        InfoRow row4 = new InfoRow();
        row4.setLabel("班级名称");
        row4.setValue(model.getClassVO().getClassName());
        rows.add(row4);

        //5.级别名称
        InfoRow row5 = new InfoRow();
        row5.setLabel("级别名称");
        row5.setValue(model.getCourseVO().getLevelName());
        rows.add(row5);

        //6.课程名称

        InfoRow row6 = new InfoRow();
        row6.setLabel("课程名称");
        row6.setValue(model.getCourseVO().getOriginCourseName());
        rows.add(row6);

        //7.缺席课次
        InfoRow row7 = new InfoRow();
        row7.setLabel("缺席课次");
        row7.setValue(model.getCourseVO().getOriginCourseLessonName());
        rows.add(row7);

        //8.应上课时间
        InfoRow row8 = new InfoRow();
        row8.setLabel("应上课时间");
        // The begin time is parsed to a long and divided by 1000 before formatting, e.g.
        // 1500000000000 becomes 1500000000; the approval, rejection and elimination times are
        // converted the same way.
        row8.setValue(CoreUtils.formatDate("yyyy.MM.dd HH:mm", CoreUtils.toLong(model.getCourseVO().getBeginTime()) / 1000));
        rows.add(row8);

        // equals is called on applyStatus itself, so it must be non-null; only "pass" and "reject"
        // add rows, and any other status leaves just the six common rows.
        if (model.getStudentMakeupLessonsVO().getApplyStatus().equals("pass")) {
            //9.同意 时的审批时间。
            InfoRow row9 = new InfoRow();
            row9.setLabel("审批时间");
            row9.setValue(CoreUtils.formatDate("yyyy.MM.dd HH:mm", CoreUtils.toLong(model.getStudentMakeupLessonsVO().getUpdateTime()) / 1000));
            rows.add(row9);

            //10.同意=绿色
            InfoRow row10 = new InfoRow();
            row10.setLabel("审批状态");
            row10.setValue("同意");
            row10.setValueColor(CoreUtils.parseColor("#1FA939"));
            rows.add(row10);

            //11. 备注
            String value11 = "";
            // Without an approval opinion the remark row is still added, with an empty value.
            if (model.getStudentMakeupLessonsVO().getMakeUpLessonApprovalOpinion() != null) {
                value11 = model.getStudentMakeupLessonsVO().getMakeUpLessonApprovalOpinion().getContent();
            }
            InfoRow row11 = new InfoRow();
            row11.setLabel("备注");
            row11.setValue(repeat(value11, 100));
            rows.add(row11);

            //12 消课状态
            if ("true".equals(model.getStudentMakeupLessonsVO().getEliminate())) {
                //1.已消课
                InfoRow row_10 = new InfoRow();
                row_10.setLabel("消课状态");
                row_10.setValue("已消课");
                row_10.setValueColor(CoreUtils.parseColor("#1FA939"));
                rows.add(row_10);
                //2.消课时间
                InfoRow row12 = new InfoRow();
                row12.setLabel("消课时间");
                row12.setValue(CoreUtils.formatDate("yyyy.MM.dd HH:mm", CoreUtils.toLong(model.getStudentMakeupLessonsVO().getEliminateTime()) / 1000));
                rows.add(row12);
            } else {
                //1.未消课
                InfoRow row_10 = new InfoRow();
                row_10.setLabel("消课状态");
                row_10.setValue("未消课");
                row_10.setValueColor(CoreUtils.parseColor("#e50212"));
                rows.add(row_10);
            }
        }

        if (model.getStudentMakeupLessonsVO().getApplyStatus().equals("reject")) {
            //9.拒绝 时的审批时间。
            InfoRow row9 = new InfoRow();
            row9.setLabel("拒绝时间");
            row9.setValue(CoreUtils.formatDate("yyyy.MM.dd HH:mm", CoreUtils.toLong(model.getStudentMakeupLessonsVO().getUpdateTime()) / 1000));
            rows.add(row9);

            //10.拒绝=红色
            InfoRow row10 = new InfoRow();
            row10.setLabel("审批状态");
            row10.setValue("拒绝");
            row10.setValueColor(CoreUtils.parseColor("#e50212"));
            rows.add(row10);

            //11. 备注
            String value11 = "";
            if (model.getStudentMakeupLessonsVO().getMakeUpLessonApprovalOpinion() != null) {
                value11 = model.getStudentMakeupLessonsVO().getMakeUpLessonApprovalOpinion().getContent();
            }
            InfoRow row11 = new InfoRow();
            row11.setLabel("备注");
            row11.setValue(repeat(value11, 100));
            rows.add(row11);
        }

        // The grid must create its child views first, because the two loops below look for
        // tv_title and tv_subtitle inside them.
        AppHelper.setupFieldGrid(this, layout, rows, R.layout.item_field_approval, 0f);
        //进行对齐
        List<View> labels = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            View txtLabel = child.findViewById(R.id.tv_title);
            // Children without a tv_title view are skipped, so only real labels take part in the
            // alignment.
            if (txtLabel != null)
                labels.add(txtLabel);
        }
        AppHelper.scheduleLayout(labels);
        //底部状态对齐
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            TextView tvSubTitle = (TextView) child.findViewById(R.id.tv_subtitle);
            if (tvSubTitle != null) {
                // Posted rather than run now because getLineCount only reflects wrapping once the
                // TextView has been laid out; each subtitle gets its own runnable.
                tvSubTitle.post(new TitleGravityRunnable(this, tvSubTitle));
            }
        }

        //底部的部分
        if (model.getStudentMakeupLessonsVO().getApplyStatus().equals("applying")) {//显示
            // The else branch hides the footer explicitly because a reload after a status event
            // reuses the same views and must remove buttons that were shown before.
            View footer = id(R.id.section_edit);
            footer.setVisibility(View.VISIBLE);
            // Both listeners keep this model, so the buttons act on the record as it was when
            // these rows were built.
            ActivityUtils.setOnClick(id(R.id.tv_refuse), new RefuseClickListener(this, model));
            ActivityUtils.setOnClick(id(R.id.tv_approve), new ApproveClickListener(this, model));
        }else{//隐藏
            View footer = id(R.id.section_edit);
            footer.setVisibility(View.GONE);
        }
    }
}
