/*
 * Shows one homework's details fetched from the server. getStartIntent packs the homework number
 * and class number into extras. onCreate2 builds the title bar and status views, shows the loading
 * view and requests the info through HttpApi with a HomeworkInfoLoadCallback that holds this
 * activity and the status manager. setData turns the model into labelled rows and lays them out as
 * a field grid in the base-info section.
 */
package com.melrimex.en.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.melrimex.teacher.HttpApi;
import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.HomeworkInfoModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.view.InfoRow;
import org.torbevo.view.StatusViewConfig;
import org.torbevo.view.StatusViewManager;

public class HomeWorkInfoActivity extends MyBaseActivity {

    public static Intent getStartIntent(Context context, String homeworkNo, String classNo) {
        Intent intent = new Intent(context, HomeWorkInfoActivity.class);
        intent.putExtra("homeworkNo", homeworkNo);
        intent.putExtra("classNo", classNo);
        return intent;
    }

    /**
     * Text values pass through toStringSafe, so a missing field still produces a row. The status
     * row uses the label from AppHelper.getStatusItem.
     */
    final void setData(HomeworkInfoModel model) {
        LinearLayout baseinfos = id(R.id.section_base_info);

        List<InfoRow> rows = new ArrayList<>();
        InfoRow row;
        row = new InfoRow();
        row.setLabel("作业说明：");
        row.setValue(CoreUtils.toStringSafe(model.getHomeworkDesc()));
        rows.add(row);

        row = new InfoRow();
        row.setLabel("作业状态：");
        row.setValue(AppHelper.getStatusItem(model.getStatus()).label);
        rows.add(row);

        row = new InfoRow();
        row.setLabel("上课班级：");
        row.setValue(CoreUtils.toStringSafe(model.getClassName()));
        rows.add(row);

        // formatDate is given classTime divided by 1000, so a value of 1500000000000 is passed as
        // 1500000000.
        long classTime = CoreUtils.toLong(model.getClassTime());
        row = new InfoRow();
        row.setLabel("上课时间：");
        row.setValue(CoreUtils.formatDate("yyyy.MM.dd HH:mm", classTime / 1000));
        rows.add(row);

        row = new InfoRow();
        row.setLabel("级别名称：");
        row.setValue(CoreUtils.toStringSafe(model.getLevelName()));
        rows.add(row);

        row = new InfoRow();
        row.setLabel("课程名称：");
        row.setValue(CoreUtils.toStringSafe(model.getOriginCourseContent()));
        rows.add(row);

        row = new InfoRow();
        row.setLabel("课次名称：");
        row.setValue(CoreUtils.toStringSafe(model.getOriginCourseLessonContent()));
        rows.add(row);

        // Rows appear in the order they were added, so reordering the add calls reorders the
        // screen.
        AppHelper.setupFieldGrid(this, baseinfos, rows, R.layout.item_teacher_school_field, 15);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_homework_info;
    }

    @Override
    protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(contentView, savedInstanceState);
        ActivityUtils.createTitleBar(this, "作业详情");
        ActivityUtils.setStatusBarBlue(this, false);

        // status ids: 4 loading, 1 empty, 3 local error, 2 server error
        StatusViewManager statusViewManager = StatusViewManager.create((findViewById(R.id.body)));
        statusViewManager.setStatusView(4, new StatusViewConfig(R.layout.status_view_loading, null));
        statusViewManager.setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common_center, null));
        statusViewManager.setStatusView(3, new StatusViewConfig(R.layout.status_view_error_local, null));
        statusViewManager.setStatusView(2, new StatusViewConfig(R.layout.status_view_error_server, null));

        // The loading layout is shown before the request starts, so the body is covered while the
        // request is pending.
        statusViewManager.showStatus(4);
        // Both numbers come from the extras set by getStartIntent. getStringExtra yields null for
        // a missing extra, and that null is passed on to the request.
        HttpApi.getHomeworkInfo(getIntent().getStringExtra("homeworkNo"), getIntent().getStringExtra("classNo"), new HomeworkInfoLoadCallback(this, statusViewManager));

    }
}
