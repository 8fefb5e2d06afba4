/*
 * Shows one class's details as a single scrolling page with header, base info, teachers, courses
 * and timetable sections, linked to a three-tab indicator. onCreate2 sets up the tabs, shows a
 * loading status and requests the class by the classNo extra from PingusApi or TeacherApi,
 * depending on SoundConfig.studentSide. The callbacks then call back into one of the two setData
 * overloads. Each overload fills the sections in order through the refresh* methods. A three-page
 * ViewPager holding empty views lets the indicator and the scroll listener share a page index, and
 * scrollToItem turns a tab index into a scroll offset.
 */
package com.melrimex.en.ui.enclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.PingusApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.ClassTeacherModel;
import com.melrimex.en.model.CourseAttendCount2;
import com.melrimex.en.model.CourseModel;
import com.melrimex.en.model.CourseVOModel;
import com.melrimex.en.model.LessonModel;
import com.melrimex.en.model.LessonTableModel;
import com.melrimex.en.model.MyClassVOModel;
import com.melrimex.en.model.MyClassWrapperModel;
import com.melrimex.en.model.MyClassWrapperModel2;
import com.melrimex.en.model.StudentAttendenceCount;
import com.melrimex.en.model.StudentOriginCourseCount;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.LessonTableAdapter;
import com.melrimex.en.ui.adapter.TimeTableAdapter;

import com.app.core.ActivityUtils;
import com.app.core.view.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.view.StatusViewConfig;
import org.torbevo.view.StatusViewManager;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorHelper;

/**
 * 班级详情页面
 */
public class ClassDetailActivity extends MyBaseActivity {

    int currentCourseIndex = 0;

    /**
     * Stores classNo under the same "classNo" key that onCreate2 reads back with getStringExtra,
     * so the two must stay in step.
     */
    public static Intent getStartIntent(Context context, String classNo){
        Intent intent = new Intent(context, ClassDetailActivity.class);
        intent.putExtra("classNo", classNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_class_detail;
    }

    @Override
    protected void onCreate2(View body, @Nullable Bundle savedInstanceState) {
        super.onCreate2(body, savedInstanceState);

        ActivityUtils.createTitleBar(this, "班级详情");
        ActivityUtils.setStatusBarBlue(this, false);

        // The avatar source depends on studentSide: the current student's picture when set,
        // otherwise the logged-in teacher's.
        ImageLoader.load(this, (ImageView) id(R.id.image), AppHelper.resolveMediaUrl(SoundConfig.studentSide ? SessionHelper.getCurrentStudent().getHeadPic(): SessionHelper.getAuthToken().getTeacherInfo().getHeadPic()));

        // Tab order is the index used everywhere else: 0 is the top of the page, 1 is
        // section_lesson and 2 is section_lesson_table, as scrollToItem maps them.
        List<String> titles = new ArrayList<>();
        titles.add("班级");
        titles.add("课程");
        titles.add("课程表");

        MagicIndicator magicIndicator = (MagicIndicator) id(R.id.magic_indicator);
        ViewPager fakePager = (ViewPager) id(R.id.fake_pager);

        //初始化tab indicator
        MagicIndicatorHelper.createWithCallback(getActivity(), magicIndicator, titles, new ClassDetailTabSelectListener(this, fakePager));

        //初始化viewpager，注意这里没有用fragment作为page，只是用个view作为fake
        List<View> fakePages = CoreUtils.listOf(new View[]{new View(this), new View(this), new View(this)});

        PagerHelper.setupViewPager(this, fakePager, fakePages, null);
        // Binding after setupViewPager lets a swipe on the hidden pager or a tab tap move the
        // indicator through the same index.
        MagicIndicatorHelper.bindPager(magicIndicator, fakePager);

        String classNo = getIntent().getStringExtra("classNo");
        StatusViewManager statusManager = StatusViewManager.create(id(R.id.body));
        //4加载中，1无数据，3本地错误，2服务器错误
        statusManager.setStatusView(4, new StatusViewConfig(R.layout.status_view_loading, null));
        statusManager.setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common_center, null));
        statusManager.setStatusView(3, new StatusViewConfig(R.layout.status_view_error_local, null));
        statusManager.setStatusView(2, new StatusViewConfig(R.layout.status_view_error_server, null));
        // The loading view stays up until one of the callbacks, which hold this statusManager,
        // switches status after the request returns.
        statusManager.showStatus(4);

        NestedScrollView scrollView = (NestedScrollView) id(R.id.scrollView);
        // studentSide also picks the data source: PingusApi with the load callback, otherwise
        // TeacherApi with the reload callback.
        if(SoundConfig.studentSide){
            // Which callback is used here decides which setData overload fills the page, because
            // the two load paths deliver different wrapper models.
            PingusApi.getClassDetail(getActivity(), classNo, new ClassDetailLoadCallback(this, statusManager, scrollView));
        }
        else{
            TeacherApi.getClassDetail(getActivity(), classNo, new ClassDetailReloadCallback(this, statusManager, scrollView));
        }

        // The scroll listener gets the same pager and indicator as the tab listener, so scrolling
        // the content can move the tab highlight as well.
        setupScrollView();
    }

    private void setupScrollView() {
        MagicIndicator magicIndicator = (MagicIndicator) id(R.id.magic_indicator);
        NestedScrollView scrollView = (NestedScrollView) id(R.id.scrollView);
        ViewPager fakePager = (ViewPager) id(R.id.fake_pager);
        scrollView.setOnScrollChangeListener(new ClassDetailScrollSyncListener(this, fakePager,magicIndicator));
    }

    /**
     * 让NestedScrollView滚动到指定tab对应的位置
     * @param pos 第几个tab
     */
    final void scrollToItem(int pos){
        View section1 = id(R.id.section_base_info);
        View section2 = id(R.id.section_lesson);
        View section3 = id(R.id.section_lesson_table);

        NestedScrollView scrollView = (NestedScrollView) id(R.id.scrollView);
        // Tab 0 scrolls to the very top rather than to section_base_info. Tab 1 uses
        // section_lesson's top, and every other value, 2 included, falls to section_lesson_table's
        // top.
        if(pos == 0){
            scrollView.scrollTo(0,0);
        }
        else{
            scrollView.scrollTo(0,  pos == 1 ? section2.getTop() : section3.getTop());
        }
    }

    public void refreshHeader(MyClassVOModel classVOModel){
        View section = id(R.id.section_header);
        TextView tvClassNo = section.findViewById(R.id.tv_class_no);
        TextView tv_class_time = section.findViewById(R.id.tv_class_time);

        tvClassNo.setText(classVOModel.getClassNo());
        // A missing or non-positive openTime shows the placeholder "0.0.0". Otherwise the
        // millisecond value is divided by 1000 before it goes to formatDate with the pattern
        // yyyy.MM.dd.
        tv_class_time.setText((classVOModel.getOpenTime() == null || CoreUtils.toLong(classVOModel.getOpenTime()) <= 0) ? "0.0.0" : CoreUtils.formatDate("yyyy.MM.dd", CoreUtils.toLong(classVOModel.getOpenTime()) / 1000));
    }

    public void refreshBaseInfo(MyClassWrapperModel wrapperModel, MyClassVOModel classVOModel, StudentOriginCourseCount originCourseCount, StudentAttendenceCount attendenceCount){
        View section = id(R.id.section_base_info);
        TextView tv_name = section.findViewById(R.id.tv_name);
        TextView tv_class_no = section.findViewById(R.id.tv_class_no);
        TextView tv_class_time = section.findViewById(R.id.tv_class_time);
        TextView tv_class_addr = section.findViewById(R.id.tv_class_addr);
        TextView tv_lesson_info = section.findViewById(R.id.tv_lesson_info);
        ProgressBar pg_progress = section.findViewById(R.id.pg_progress);

        tv_name.setText(String.format("班级名称：%s", classVOModel.getClassName()));
        tv_class_no.setText(String.format("班级编号：%s", classVOModel.getClassNo()));
        tv_class_time.setText(String.format("开班时间：%s", CoreUtils.formatDate("yyyy.MM.dd", CoreUtils.toLong(classVOModel.getOpenTime()) / 1000)));
        tv_class_addr.setText(String.format("教室地址：%s", classVOModel.getAddress()));

        // A student whose class record has status "transfer_out" gets the whole course-progress
        // block hidden, so its counts are never read in that case.
        if(wrapperModel.getClassStudentVO()!=null && "transfer_out".equals(wrapperModel.getClassStudentVO().getStatus())) {
            section.findViewById(R.id.section_course_progress).setVisibility(View.GONE);
        }else{
            section.findViewById(R.id.section_course_progress).setVisibility(View.VISIBLE);
            // A null attendance count shows 0 attended. For example, total 20 with attendance null
            // reads "共 20 课  已上 0 课".
            tv_lesson_info.setText(ViewUtils.buildSpannable(String.format("共 <font color='#F59900' size='13'>%s</font> 课  已上 <font color='#F59900' size='13'>%s</font> 课", originCourseCount.getTotal(), (attendenceCount == null? Integer.valueOf(0): attendenceCount.getAttendedCourseLessonNum()))));
            // The bar's maximum is the total lesson count and its progress is getEliminated, not
            // the attended count shown in the text. With total 20 and eliminated 5 the bar is a
            // quarter full.
            pg_progress.setMax(CoreUtils.toInt(originCourseCount.getTotal()));
            pg_progress.setProgress(CoreUtils.toInt(originCourseCount.getEliminated()));
        }
    }

    /**
     * The second overload reads both the text and the bar from one CourseAttendCount2. It has no
     * transfer-out check and never touches section_course_progress visibility.
     */
    public void refreshBaseInfo(MyClassVOModel classVOModel, CourseAttendCount2 courseCount){
        View section = id(R.id.section_base_info);
        TextView tv_name = section.findViewById(R.id.tv_name);
        TextView tv_class_no = section.findViewById(R.id.tv_class_no);
        TextView tv_class_time = section.findViewById(R.id.tv_class_time);
        TextView tv_class_addr = section.findViewById(R.id.tv_class_addr);
        TextView tv_lesson_info = section.findViewById(R.id.tv_lesson_info);
        ProgressBar pg_progress = section.findViewById(R.id.pg_progress);

        tv_name.setText(String.format("班级名称：%s", classVOModel.getClassName()));
        tv_class_no.setText(String.format("班级编号：%s", classVOModel.getClassNo()));
        tv_class_time.setText(String.format("开班时间：%s", CoreUtils.formatDate("yyyy.MM.dd", CoreUtils.toLong(classVOModel.getOpenTime()) / 1000)));
        tv_class_addr.setText(String.format("教室地址：%s", classVOModel.getAddress()));

        tv_lesson_info.setText(ViewUtils.buildSpannable(String.format("共 <font color='#F59900' size='13'>%s</font> 课  已上 <font color='#F59900' size='13'>%s</font> 课", courseCount.getTotalNum(), courseCount.getAttendedNum())));
        // The bar and the text use the same pair here. With totalNum 12 and attendedNum 3 the text
        // reads 12 and 3, and the bar is at 3 of 12.
        pg_progress.setMax(courseCount.getTotalNum());
        pg_progress.setProgress(courseCount.getAttendedNum());
    }

    private void refreshTeacher(boolean isHeadTeacher, View section, ClassTeacherModel teacherModel){
        // A missing teacher hides that teacher's card entirely, so a class without an assistant
        // shows only the head-teacher card.
        if(teacherModel == null){
            section.setVisibility(View.GONE);
            return;
        }
        ImageView iv_avatar = section.findViewById(R.id.iv_avatar);
        TextView tv_job = section.findViewById(R.id.tv_job);
        TextView tv_name = section.findViewById(R.id.tv_name);
        TextView tv_phone = section.findViewById(R.id.tv_phone);
        TextView tv_info = section.findViewById(R.id.tv_info);
        ImageView iv_arrow2 = section.findViewById(R.id.iv_arrow2);

        // Teacher avatars go through PingusApi.toAbsoluteUrl, while the page's own avatar in
        // onCreate2 goes through AppHelper.resolveMediaUrl.
        ImageLoader.load(this, iv_avatar, PingusApi.toAbsoluteUrl(teacherModel.getHeadPic()));
        tv_job.setText(isHeadTeacher ? "班主任" : "助教");
        tv_name.setText(teacherModel.getName());
        tv_phone.setText(teacherModel.getMobile());
        // The description is handed to AppHelper.setExpandableText along with the view's current
        // width and the arrow icon that belongs to this card.
        AppHelper.setExpandableText(this, teacherModel.getDescription(), tv_info, tv_info.getWidth(), iv_arrow2);
    }

    public void refreshCourse( List<CourseModel> list, final int index){
        View section = id(R.id.section_lesson);
        // An index of -1 is what refreshCourseButton passes when there are no courses, and it
        // hides the course section the same way an empty list does.
        if(CoreUtils.isCollectionEmpty(list) || index == -1){
            section.setVisibility(View.GONE);
            return;
        }
        section.setVisibility(View.VISIBLE);
        TextView tv_level = section.findViewById(R.id.tv_level);
        TextView tv_name = section.findViewById(R.id.tv_name);
        TextView tv_desc = section.findViewById(R.id.tv_desc);

        tv_level.setText(String.format("课程级别：%s", list.get(index).getLevel()));
        tv_name.setText(String.format("课程名称：%s", list.get(index).getContent()));
        // The expand arrow here is looked up from the activity root with id, not from this
        // section.
        AppHelper.setExpandableText(this, String.format("%s", list.get(index).getDescription()), tv_desc, tv_desc.getWidth(), (ImageView) id(R.id.iv_arrow1));

        View lesson1 = section.findViewById(R.id.lesson1);
        View lesson2 = section.findViewById(R.id.lesson2);

        // Only the first two lessons of the chosen course are shown inline. refreshLesson hides
        // either row when it receives a null model.
        refreshLesson(lesson1, CoreUtils.getItemAt(list.get(index).getOriginCourseLessonVOList(), 0), 0);
        refreshLesson(lesson2, CoreUtils.getItemAt(list.get(index).getOriginCourseLessonVOList(), 1), 1);

        View ll_more_lesson = section.findViewById(R.id.ll_more_lesson);
        TextView tv_more_lesson = section.findViewById(R.id.tv_more_lesson);

        // The "more" row gets a click handler on every refresh, holding the full course list and
        // the selected index.
        ActivityUtils.setOnClick(ll_more_lesson, new ClassDetailCourseDetailClick(this, list, index));

        // The count label appears only past two lessons: with 5 lessons it shows "查看全部（5）", and
        // with exactly 2 it is hidden.
        tv_more_lesson.setVisibility(CoreUtils.collectionSize(list.get(index).getOriginCourseLessonVOList()) > 2 ? View.VISIBLE :View.GONE);
        tv_more_lesson.setText(String.format("查看全部（%d）", CoreUtils.collectionSize(list.get(index).getOriginCourseLessonVOList())));
    }

    private void refreshLesson(View root, LessonModel model, final int index){
        if(model == null){
            root.setVisibility(View.GONE);
            return;
        }
        root.setVisibility(View.VISIBLE);
        TextView tv_order = root.findViewById(R.id.tv_order);
        TextView tv_title = root.findViewById(R.id.tv_title);
        TextView tv_time = root.findViewById(R.id.tv_time);
        TextView tv_status = root.findViewById(R.id.tv_status);

        // Inline lesson rows are only ever at index 0 or 1, so any non-zero index is labelled as
        // the second lesson.
        tv_order.setText(index == 0 ? "第一课次" : "第二课次");
        tv_title.setText(model.getContent());
        // The lesson's course beginTime is divided by 1000 before formatting, and the weekday
        // string is appended after two spaces.
        tv_time.setText(CoreUtils.formatDate("yyyy年MM月dd日 HH:mm", CoreUtils.toLong(model.getCourse().getBeginTime())/1000) + "  " + model.getCourse().getDayOfWeekStr());

        if(SoundConfig.studentSide) {
            tv_status.setVisibility(View.GONE);
        }else{
            tv_status.setVisibility(View.GONE);
            tv_status.setText("?");
        }
    }

    /**
     * Fills the student-style timetable in section_lesson_table and hides section_lesson_table2,
     * the reverse of refreshLessonTable2, so only one timetable block is visible at a time.
     */
    public void refreshLessonTable(StudentOriginCourseCount originCourseCount, StudentAttendenceCount attendenceCount, List<LessonTableModel> lessonTables){
        View section1 = id(R.id.section_lesson_table);
        View section2 = id(R.id.section_lesson_table2);
        section1.setVisibility(View.VISIBLE);
        section2.setVisibility(View.GONE);

        TextView tv_attend_total = section1.findViewById(R.id.tv_attend_total);
        TextView tv_attend_yes = section1.findViewById(R.id.tv_attend_yes);
        TextView tv_attend_no = section1.findViewById(R.id.tv_attend_no);

        int totalAttend= 0, attended =0, absent = 0;
        // All three counts stay 0 when attendance is null, including the expected total, even
        // though originCourseCount is present.
        if(attendenceCount != null){
            totalAttend = CoreUtils.toInt(originCourseCount.getTotal());
            attended = CoreUtils.toInt(attendenceCount.getAttendedCourseLessonNum());
            absent = CoreUtils.toInt(attendenceCount.getAbsentNum());
        }
        String s1 = String.format("应出勤 <font color='#F59900' size='15'>%d</font> 次", totalAttend);
        String s2 = String.format("实际出勤 <font color='#F59900' size='15'>%d</font> 次", attended);
        String s3 = String.format("缺勤 <font color='#F59900' size='15'>%d</font> 次", absent);

        tv_attend_total.setText(ViewUtils.buildSpannable(s1));
        tv_attend_yes.setText(ViewUtils.buildSpannable(s2));
        tv_attend_no.setText(ViewUtils.buildSpannable(s3));

        RecyclerView timeTableGrid = section1.findViewById(R.id.timeTableGrid);
        List datas = new ArrayList();
        // At most 16 entries go into the four-column grid, which is four rows. With 20 entries, 16
        // cells are shown and the label reads "查看全部(20)".
        for (int i = 0; i < Math.min(16, CoreUtils.collectionSize(lessonTables)); i++) {
            datas.add(lessonTables.get(i));
        }
        ListBuilder builder = ListBuilder.create(getActivity(), timeTableGrid);
        builder.setLayoutManager(ListBuilder.gridLayoutManager(getActivity(), 4));
        // The cell click handler and the "more" handler receive the full lessonTables list, not
        // the 16-item slice, so positions in the grid match positions in the full list.
        builder.setCells(new CellItem[]{new LessonTableAdapter(getActivity(), new ClassDetailLessonTableClick(this, lessonTables), new ClassDetailLessonRecyclerProvider(this, timeTableGrid))});
        builder.setData(datas);

        ActivityUtils.setOnClick(section1.findViewById(R.id.ll_more_lesson_table), new ClassDetailLessonTableAddClick(this, lessonTables));
        TextView tvMore = section1.findViewById(R.id.tv_more_lesson_table);
        tvMore.setText(String.format("查看全部(%d)", CoreUtils.collectionSize(lessonTables)));
    }

    /**
     * Teacher-style timetable: it shows section_lesson_table2 and hides section_lesson_table, with
     * the same 16-item, four-column cap. The full list and the class name go to both click
     * handlers.
     */
    public void refreshLessonTable2(List<CourseVOModel> list, String className){
        View section1 = id(R.id.section_lesson_table);
        View section2 = id(R.id.section_lesson_table2);
        section1.setVisibility(View.GONE);
        section2.setVisibility(View.VISIBLE);

        RecyclerView timeTableGrid = section2.findViewById(R.id.timeTableGrid);
        List datas = new ArrayList();
        for (int i = 0; i < Math.min(16, CoreUtils.collectionSize(list)); i++) {
            datas.add(list.get(i));
        }
        ListBuilder builder = ListBuilder.create(getActivity(), timeTableGrid);
        builder.setLayoutManager(ListBuilder.gridLayoutManager(getActivity(), 4));
        builder.setCells(new CellItem[]{new TimeTableAdapter(getActivity(), new ClassDetailCourseItemClick(this, list, className), new ClassDetailCourseRecyclerProvider(this, timeTableGrid))});
        builder.setData(datas);

        ActivityUtils.setOnClick(section2.findViewById(R.id.ll_more_lesson_table), new ClassDetailAddCourseClick(this, list, className));
        TextView tvMore = section2.findViewById(R.id.tv_more_lesson_table);
        tvMore.setText(String.format("查看全部(%d)", CoreUtils.collectionSize(list)));
    }

    public void refreshCourseButton(List<CourseModel> classCourses){
        View section = id(R.id.section_lesson);
        RadioGroup rgCourse = section.findViewById(R.id.rg_course);
        // Buttons from an earlier call are removed first, so calling this again rebuilds the tabs
        // instead of adding more.
        rgCourse.removeAllViews();

        for (int i = 0; i < CoreUtils.collectionSize(classCourses); i++) {
            RadioButton rb_course = (RadioButton) View.inflate(this, R.layout.item_course_title, null);
            // Both dimensions are -2, which is ViewGroup.LayoutParams.WRAP_CONTENT. Every button
            // after the first gets a 15dp left gap.
            ViewGroup.MarginLayoutParams lps = new ViewGroup.MarginLayoutParams(-2, -2);

            if(i != 0) lps.leftMargin = CoreUtils.dp2px(15.0F);

            rgCourse.addView(rb_course, lps);
            rb_course.setText(classCourses.get(i).getContent());
            // Each button's view id is set to its position in classCourses, so the checked id
            // equals the course index.
            rb_course.setId(i);
        }

        // The listener is attached before the first button is checked, so that initial check goes
        // through it just like a user tap.
        rgCourse.setOnCheckedChangeListener(new ClassDetailCourseCheckListener(this, classCourses));

        // With no courses there is nothing to check, so the course section is hidden directly
        // through refreshCourse with index -1.
        if(rgCourse.getChildCount() > 0){
            ((RadioButton)rgCourse.getChildAt(0)).setChecked(true);
        }else{
            refreshCourse(classCourses, -1);
        }
    }

    /**
     * Fills the page from a MyClassWrapperModel, reading class, counts and teachers from
     * getClassInfo. The course list comes from the wrapper itself, and the timetable ends up in
     * section_lesson_table.
     */
    public void setData(MyClassWrapperModel model){
        //header
        refreshHeader(model.getClassInfo().getClassVO());
        //section1
        refreshBaseInfo(model, model.getClassInfo().getClassVO(), model.getClassInfo().getStudentOriginCourseCount(), model.getClassInfo().getStudentAttendanceCount());
        //section2
        View section_teacher_head = id(R.id.section_teacher1);
        View section_teacher_ta = id(R.id.section_teacher2);
        refreshTeacher(true, section_teacher_head, model.getClassInfo().getMainTeacherVO());
        refreshTeacher(false, section_teacher_ta, model.getClassInfo().getAuxiliaryTeacherVO());
        refreshCourseButton(model.getClassCourse());
        //section3
        refreshLessonTable(model.getClassInfo().getStudentOriginCourseCount(), model.getClassInfo().getStudentAttendanceCount(), model.getStudentCourseSchedule());
    }
    /**
     * Fills the page from a MyClassWrapperModel2, where the class info, course counts and teachers
     * are direct fields. The timetable ends up in section_lesson_table2.
     */
    public void setData(MyClassWrapperModel2 model){
        //header
        refreshHeader(model.getClassInfo());
        //section1
        refreshBaseInfo(model.getClassInfo(), model.getCourseCount());
        //section2
        View section_teacher_head = id(R.id.section_teacher1);
        View section_teacher_ta = id(R.id.section_teacher2);
        refreshTeacher(true, section_teacher_head, model.getMainTeacher());
        refreshTeacher(false, section_teacher_ta, model.getAuxiliaryTeacher());
        refreshCourseButton(model.getClassCourse());
        //section3
        refreshLessonTable2(model.getCourseSchedule(), model.getClassInfo().getClassName());
    }

}
