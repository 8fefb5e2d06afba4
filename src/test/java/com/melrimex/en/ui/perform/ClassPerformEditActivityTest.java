/*
 * The teacher opens the lesson picker for class CL01, chooses "My Family" and follows to that
 * lesson's students. Each row's status text is checked against TeacherApi's attendance list. In
 * batch mode, clicking all three names and uploading shows the "请选择学生" toast; picking two students
 * then opens the edit form. The test submits one text, checks that each of S001 and S002 has
 * exactly that one record, and then edits and deletes S001's record from its record list.
 */
package com.melrimex.en.ui.perform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.model.OpinionModel;
import com.melrimex.en.model.StudentInAttendModel;
import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.account.AccountTestSupport;
import com.melrimex.en.ui.coursetc.TcLessonSelectActivity;
import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Class performance against the backend stand-in: a lesson's students with their attendance, one performance for
 * two students picked in batch mode (none picked is refused), then one student's record edited and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClassPerformEditActivityTest {

    private final JobTestSupport screens = new JobTestSupport();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /** Types the text and submits the form, waiting for the stand-in's confirmation. */
    private static void submit(Activity edit, String text) throws Exception {
        ShadowDialog.reset();
        ((TextView) edit.findViewById(R.id.et_content)).setText(text);
        edit.findViewById(R.id.btn_submit).performClick();
        JobTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && JobTestSupport.find(JobTestSupport.dialog(), "提交成功") != null);
    }

    @Test
    public void performanceForTwoStudentsIsEditedAndDeleted() throws Exception {
        JobTestSupport.signIn(false);
        Activity lessons = screens.open(TcLessonSelectActivity.class, TcLessonSelectActivity.getStartIntent(app, "CL01", "Level 1 周六班", "课堂表现"));
        JobTestSupport.clickText(lessons, "My Family");
        Activity students = screens.follow(lessons);
        JobTestSupport.waitForText(students, "李小红");
        View list = students.getWindow().getDecorView();

        // each row shows the attendance the stand-in holds for the lesson
        List<StudentInAttendModel> attendance = JobTestSupport.fetch(r -> TeacherApi.getAttendanceList("CL01", "OCL12", "K102", r));
        for (StudentInAttendModel a : attendance) {
            // An attended student shows no label, an absent one shows "缺席", and anyone else shows
            // "未考勤".
            String label = a.isAttend() ? "" : a.isAbsent() ? "缺席" : "未考勤";
            assertEquals(label, ((TextView) JobTestSupport.near(list, a.getStudentVO().getStudentName(), R.id.tv_status)).getText().toString());
        }

        // batch mode picks everyone; with none picked nothing opens
        students.findViewById(R.id.btn_enter_batch).performClick();
        JobTestSupport.idle();
        // Batch mode starts with every student picked, so one click on each of the three names
        // unpicks them all.
        for (String name : new String[]{"李小明", "李小红", "王乐"}) JobTestSupport.clickText(students, name);
        students.findViewById(R.id.tv_batch_upload).performClick();
        AccountTestSupport.waitForToast("请选择学生");
        JobTestSupport.clickText(students, "李小明");
        JobTestSupport.clickText(students, "李小红");
        // With two names picked again, the upload opens the edit form for both students.
        students.findViewById(R.id.tv_batch_upload).performClick();
        Activity edit = screens.follow(students);
        // Waits until the form has filled its own content before submit replaces it.
        JobTestSupport.waitFor(() -> ((TextView) edit.findViewById(R.id.et_content)).length() > 0);
        submit(edit, "和同伴一起完成了对话练习");
        for (String no : new String[]{"S001", "S002"}) {
            // The one submit is stored per student, so each of the two must have exactly one
            // record with the text.
            List<OpinionModel> kept = JobTestSupport.fetch(r -> TeacherApi.listPerformance(this, "CL01", no, "K102", r));
            assertEquals(1, kept.size());
            assertEquals("和同伴一起完成了对话练习", kept.get(0).getContent());
        }

        Activity records = screens.open(ClassPerformSnsListActivity.class, ClassPerformSnsListActivity.getStartIntent(app, "CL01", "K102", "S001"));
        JobTestSupport.waitForText(records, "和同伴一起完成了对话练习");
        // tv_edit is found on the record's own row and opens an edit form, which submit fills with
        // the new text.
        JobTestSupport.near(records.getWindow().getDecorView(), "和同伴一起完成了对话练习", R.id.tv_edit).performClick();
        submit(screens.follow(records), "对话练习完成得很好");
        JobTestSupport.waitForText(records, "对话练习完成得很好");

        JobTestSupport.near(records.getWindow().getDecorView(), "对话练习完成得很好", R.id.tv_delete).performClick();
        // Deleting asks for confirmation first, and "确定" in that dialog carries it out.
        JobTestSupport.clickText(JobTestSupport.dialog(), "确定");
        AccountTestSupport.waitForToast("删除成功");
        JobTestSupport.waitFor(() -> !JobTestSupport.shows(records, "对话练习完成得很好"));
        // The lambda parameter is typed so that fetch yields List<OpinionModel>. The backend must
        // hold no record for S001 once the delete is done.
        assertTrue(JobTestSupport.fetch((AccountTestSupport.Result<List<OpinionModel>> r) -> TeacherApi.listPerformance(this, "CL01", "S001", "K102", r)).isEmpty());
    }
}
