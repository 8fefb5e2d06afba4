/*
 * Resets a password through PwdResetActivity for a parent and for the seeded teacher, and then
 * asks the backend through direct ApiClient logins which password it accepts. The helper reset
 * fills in the number, requests an SMS code, reads that code from Backend, submits, and waits for
 * the success toast and for the activity to finish. The parent test registers a number of its own
 * first, while the teacher test puts the seeded password back in a finally block. A last test
 * covers an unregistered number and a missing code.
 */
package com.melrimex.en.ui.account;

import static com.melrimex.en.ui.account.AccountTestSupport.click;
import static com.melrimex.en.ui.account.AccountTestSupport.latestToast;
import static com.melrimex.en.ui.account.AccountTestSupport.login;
import static com.melrimex.en.ui.account.AccountTestSupport.smsCode;
import static com.melrimex.en.ui.account.AccountTestSupport.type;
import static com.melrimex.en.ui.account.AccountTestSupport.waitFor;
import static com.melrimex.en.ui.account.AccountTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melrimex.en.model.CommonResponse;
import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Backend;

/**
 * Password reset on both sides, then a login with the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class PwdResetActivityTest {

    /** fills the form as a user does, the SMS code read from the stand-in */
    private static PwdResetActivity reset(String mobile, String newPassword) throws Exception {
        // The callers run AccountTestSupport.reset before this. The decor view serves as the root
        // because the fields are looked up across the whole window.
        PwdResetActivity activity = Robolectric.buildActivity(PwdResetActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.et_phone, mobile);
        click(root, R.id.tv_code_send);
        // lastSmsCode is read only after the send-code toast, which these tests take as the sign
        // that the code has been issued.
        waitForToast("请等待短信");
        type(root, R.id.et_code, Backend.lastSmsCode(mobile));
        type(root, R.id.et_pwd, newPassword);
        click(root, R.id.btn_login);
        waitForToast("重置密码成功");
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void parentResetsThePasswordAndLogsInWithTheNewOne() throws Exception {
        AccountTestSupport.reset(true);
        // an account of this test's own
        AccountTestSupport.Result<CommonResponse> reg = new AccountTestSupport.Result<>();
        ApiClient.register("13700000201", "old-pass-201", smsCode("13700000201"), reg);
        waitFor(() -> reg.done);
        assertTrue(reg.success);

        reset("13700000201", "new-pass-201");
        // Both logins go directly through ApiClient: the old password must now fail and the new
        // one must succeed.
        assertFalse(login("student", "13700000201", "old-pass-201").success);
        assertTrue(login("student", "13700000201", "new-pass-201").success);
    }

    @Test
    public void teacherResetsThePasswordAndLogsInWithTheNewOne() throws Exception {
        AccountTestSupport.reset(false);
        // The reset runs inside try so that the restore in finally happens even when an assertion
        // fails partway through.
        try {
            reset("13900000001", "teacher-new-1");
            assertTrue(login("teacher", "13900000001", "teacher-new-1").success);
        } finally {
            // the seeded password back for the other tests of this JVM
            AccountTestSupport.Result<Boolean> back = new AccountTestSupport.Result<>();
            // The restore skips the screen and calls TeacherApi with a fresh code from smsCode.
            TeacherApi.resetPassword("13900000001", "teacher-pass-1", smsCode("13900000001"), back);
            waitFor(() -> back.done);
        }
        // This login, checked after the finally block, confirms that the restore worked.
        assertTrue(login("teacher", "13900000001", "teacher-pass-1").success);
    }

    @Test
    public void unknownPhoneAndMissingCodeAreCaught() throws Exception {
        AccountTestSupport.reset(true);
        PwdResetActivity activity = Robolectric.buildActivity(PwdResetActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // For an unregistered number the send-code request ends in an error toast and no code is
        // issued. The code field stays empty, so the submit is stopped locally and the activity
        // stays open.
        type(root, R.id.et_phone, "13700000299");
        click(root, R.id.tv_code_send);
        waitForToast("手机号未注册");

        type(root, R.id.et_pwd, "new-pass-299");
        click(root, R.id.btn_login);
        assertEquals("请输入验证码", latestToast());
        assertFalse(activity.isFinishing());
    }
}
