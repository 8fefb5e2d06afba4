/*
 * Shows a bottom-anchored dialog with two views of one list of course sessions: a four-column
 * grid, and a detail panel for one session. Clicking a grid item calls onTableItemClick. That
 * method hides the grid, shows a loading section and requests the session's schedule detail under
 * a tag built from the current time. setInfo fills the detail panel from the tapped session and
 * the fetched detail. backToGrid restores the grid and cancels any request still running under the
 * last tag. When a default position is passed, the dialog opens straight to that session's detail,
 * and the back button stays hidden.
 */
package com.melrimex.en.ui.course;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.PingusApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.CourseVOModel;
import com.melrimex.en.model.LessonTableDetailModel;
import com.melrimex.en.ui.adapter.TimeTableAdapter;
import com.melrimex.en.ui.photo.BaseFragmentDialog;
import com.app.core.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.JsonUtils;
import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.view.InfoRow;

public class LessonTable2Activity extends BaseFragmentDialog {


    /**
     * Cancels by the last stored tag, so that a detail request still running is dropped when the
     * user returns to the grid. The tag itself is left unchanged.
     */
    final void backToGrid() {
        id(R.id.body_info).setVisibility(View.GONE);
        id(R.id.timeTableGrid).setVisibility(View.VISIBLE);
        if (CoreUtils.isNotBlank(currentRequestTag)) {
            PingusApi.cancelRequest((Object) currentRequestTag);
        }
        findViewById(R.id.iv_back).setVisibility(View.GONE);
    }

    /**
     * The lessons are stored as a JSON string next to className and defaultPosition. Because
     * defaultPosition is always stored, a negative defaultIndex is what keeps the dialog on the
     * grid.
     */
    public static LessonTable2Activity newDialog(List<CourseVOModel> data, String className, int defaultIndex) {
        LessonTable2Activity dlg = new LessonTable2Activity();
        Bundle b = new Bundle();
        b.putString("lessons", JsonUtils.toJsonString(data));
        b.putString("className", className);
        b.putInt("defaultPosition", defaultIndex);
        dlg.setArguments(b);
        return dlg;
    }


    final void setInfo(CourseVOModel model, LessonTableDetailModel data) {
        // The begin time is parsed as a long and divided by 1000 before every formatDate call
        // below.
        long millis = CoreUtils.toLong(model.getBeginTime()) / 1000;
        String date = CoreUtils.formatDate("yyyy年MM月dd日", millis);
        int hour = CoreUtils.toInt(CoreUtils.formatDate("HH", millis));
        String time = CoreUtils.formatDate("HH:mm", millis);
        // Picks the first label for hours 0 to 11, the second for 12 to 17 and the third for 18 to
        // 23. For example, an hour of 17 gets the second label and 18 gets the third.
        String t1 = hour < 12 ? "上午" : (hour < 18 ? "下午" : "晚上");


        LinearLayout section_info = (LinearLayout) id(R.id.section_info);
        List<InfoRow> rows = new ArrayList<>();

        String color = AppHelper.getClassStatusColor(model.getAttendClassStatus());
        String text = AppHelper.getClassStatusText(model.getAttendClassStatus());
        // Wraps the status text in an HTML font tag with the status colour, which buildSpannable
        // turns into styled text for the first row.
        String txtHtml = String.format("<font color='%s' size='15'>%s</font>", color, text);
        InfoRow row1 = new InfoRow();
        row1.setLabel("课程状态：");
        row1.setValue(ViewUtils.buildSpannable(txtHtml));
        rows.add(row1);

        InfoRow row2 = new InfoRow();
        row2.setLabel("上课时间：");
        row2.setValue(String.format("%s %s %s", date, t1, time));
        rows.add(row2);

        InfoRow row3 = new InfoRow();
        row3.setLabel("课程级别：");
        row3.setValue(data.getCourseVO().getLevelName());
        rows.add(row3);

        InfoRow row4 = new InfoRow();
        row4.setLabel("课程名称：");
        row4.setValue(data.getCourseVO().getOriginCourseName());
        rows.add(row4);

        InfoRow row5 = new InfoRow();
        row5.setLabel("课次详情：");
        row5.setValue(data.getCourseVO().getCourseContent());
        rows.add(row5);

        InfoRow row6 = new InfoRow();
        row6.setLabel("上课班级：");
        row6.setValue(data.getClassVO().getClassName());
        rows.add(row6);

        InfoRow row7 = new InfoRow();
        row7.setLabel("班主任：");
        row7.setValue(data.getMainTeacher().getName());
        rows.add(row7);

        InfoRow row8 = new InfoRow();
        row8.setLabel("联系方式：");
        row8.setValue(data.getMainTeacher().getMobile());
        rows.add(row8);

        // Inflates one item_field_attend2 row per InfoRow into section_info, using a 15f text
        // size.
        AppHelper.setupFieldGrid(getActivity(), section_info, rows, R.layout.item_field_attend2, 15f);

        List<View> tvs = new ArrayList<>();
        // Collects each child's tv_title view and skips children that have none. The collected
        // views are passed to scheduleLayout together.
        for (int i = 0; i < section_info.getChildCount(); i++) {
            View item = section_info.getChildAt(i);
            View tv = item.findViewById(R.id.tv_title);
            if (tv != null) {
                tvs.add(tv);
            }
        }
        AppHelper.scheduleLayout(tvs);

        // The action button is shown only for the have_class and in_class statuses. It is hidden
        // for every other status, including null.
        if ("have_class".equals(model.getAttendClassStatus()) || "in_class".equals(model.getAttendClassStatus())) {
            id(R.id.tv_btn).setVisibility(View.VISIBLE);
        } else {
            id(R.id.tv_btn).setVisibility(View.GONE);
        }
    }

    @Override protected int getAnimations() {
        return R.style.BottomToTopAnim;
    }

    @Override protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override protected int getLayoutId() {
        return R.layout.ac_lesson_table_list_simple2;
    }

    /**
     * Set to false only when the dialog opens directly on a detail. Nothing in this class sets it
     * back to true, so the back button then stays hidden.
     */
    boolean enableBackButton = true;

    @Override protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        setCanceledOnTouchOutside(true);
        setCancelOnKeyBackDown(true);
        ActivityUtils.setOnClick(findViewById(R.id.iv_close), new LessonTable2DismissListener(this));
        // The back button starts hidden and appears only when onTableItemClick shows a detail
        // while enableBackButton is true.
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        ActivityUtils.setOnClick(findViewById(R.id.iv_back), new LessonTable2BackListener(this));

        String strs = getArguments().getString("lessons");
        List<CourseVOModel> data = JsonUtils.parseList(strs, CourseVOModel.class);
        refreshLessonTable(data);
        // The action button's listener gets the whole parsed list. The button starts hidden until
        // setInfo decides whether to show it.
        ActivityUtils.setOnClick(id(R.id.tv_btn), new LessonTable2AttendClickListener(this, data));
        id(R.id.tv_btn).setVisibility(View.GONE);

        // Defaults to -1 when the key is absent. A non-negative value must be below the list size,
        // or data.get throws an exception.
        int defaultDetailPosition = getArguments().getInt("defaultPosition", -1);
        if (defaultDetailPosition >= 0) {
            enableBackButton = false;
            onTableItemClick(defaultDetailPosition, data.get(defaultDetailPosition));
        }
    }

    /**
     * Index of the last session opened in onTableItemClick. It is package-visible for code outside
     * this class.
     */
    int currentPosition = 0;
    private String currentRequestTag;

    public void onTableItemClick(int position, CourseVOModel model) {
        currentPosition = position;
        View body_info = id(R.id.body_info);
        View section_loading = id(R.id.section_loading);
        View section_info = id(R.id.section_info);
        body_info.setVisibility(View.VISIBLE);
        // Shows loading and hides both the info section and the grid until the detail callback
        // runs.
        section_loading.setVisibility(View.VISIBLE);
        section_info.setVisibility(View.GONE);
        id(R.id.timeTableGrid).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setVisibility(enableBackButton ? View.VISIBLE : View.GONE);

        // Any earlier request is cancelled before a new tag replaces it, so that only the latest
        // click's request can still finish.
        if (CoreUtils.isNotBlank(currentRequestTag)) {
            PingusApi.cancelRequest((Object) currentRequestTag);
        }
        // The tag is the current time in milliseconds as a string. It is passed with the request
        // so that later calls can cancel that request.
        currentRequestTag = System.currentTimeMillis() + "";
        TeacherApi.getCourseScheduleByCode(currentRequestTag, model.getCourseCode(), new LessonTable2DetailCallback(this, section_loading, section_info, model));
    }

    public void refreshLessonTable(List<CourseVOModel> data) {
        RecyclerView recyclerView = (RecyclerView) id(R.id.timeTableGrid);
        ListBuilder rvb = ListBuilder.create(getActivity(), recyclerView);
        // A new ListBuilder with a four-column grid is created on each call. The item listener and
        // the list provider both receive this dialog.
        rvb.setLayoutManager(ListBuilder.gridLayoutManager(getActivity(), 4));
        rvb.setCells(new CellItem[]{new TimeTableAdapter(getActivity(), new LessonTable2ItemClickListener(this), new LessonTable2ListProvider(this, recyclerView))});
        rvb.setData(data);
    }

}
