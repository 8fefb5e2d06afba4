package com.melrimex.en.ui.coursetc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.account.AccountTestSupport;
import com.melrimex.teacher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Attendance of a lesson: two students' attendance changed, sent and read back on a new screen; a submit with
 * nothing changed sends nothing; a first tap on an unmarked student marks it present.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TcAttendLookupActivityTest {

    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /** Taps the two students in the edit mode and sends their new attendance. */
    private static void toggleAndSubmit(Activity lookup) throws Exception {
        ShadowToast.reset();
        JobTestSupport.clickText(lookup, "李小红");
        JobTestSupport.clickText(lookup, "王乐");
        JobTestSupport.clickText(lookup, "确定");
        AccountTestSupport.waitForToast("提交考勤成功~");
    }

    @Test
    public void twoStudentsAttendanceChangedAndReadBack() throws Exception {
        JobTestSupport.signIn(false);
        // as the lesson select screen opens it for 考勤: the class's second lesson, 李小红 absent, 王乐 present
        Intent intent = TcAttendLookupActivity.getStartIntent(RuntimeEnvironment.getApplication(), "CL01", "Level 1 周六班", "OCL12", "K102");
        Activity lookup = screens.open(TcAttendLookupActivity.class, intent);
        assertEquals("缺勤", JobTestSupport.textBeside(lookup, "李小红", R.id.tv_status));
        assertEquals("出席", JobTestSupport.textBeside(lookup, "王乐", R.id.tv_status));

        JobTestSupport.clickText(lookup, "修改考勤");
        JobTestSupport.clickText(lookup, "确定");
        assertEquals("暂无选择信息", AccountTestSupport.latestToast());

        toggleAndSubmit(lookup);
        Activity again = screens.open(TcAttendLookupActivity.class, intent);
        assertEquals("出席", JobTestSupport.textBeside(again, "李小红", R.id.tv_status));
        assertEquals("缺勤", JobTestSupport.textBeside(again, "王乐", R.id.tv_status));

        // back as seeded, for the other tests
        JobTestSupport.clickText(again, "修改考勤");
        toggleAndSubmit(again);
    }

    @Test
    public void firstTapOnAnUnmarkedStudentMarksPresent() throws Exception {
        JobTestSupport.signIn(false);
        // today's lesson, nobody marked yet; nothing is sent, so it stays as seeded
        Intent intent = TcAttendLookupActivity.getStartIntent(RuntimeEnvironment.getApplication(), "CL01", "Level 1 周六班", "OCL13", "K103");
        Activity lookup = screens.open(TcAttendLookupActivity.class, intent);
        // 修改考勤 takes taps once the list has come
        JobTestSupport.waitForText(lookup, "李小明");
        JobTestSupport.clickText(lookup, "修改考勤");
        JobTestSupport.clickText(lookup, "李小明");
        assertEquals("出席", JobTestSupport.textBeside(lookup, "李小明", R.id.tv_status));
    }
}
