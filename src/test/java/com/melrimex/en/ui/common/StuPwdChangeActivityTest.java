/*
 * Drives the change-password screen against the Backend started before each test. Each test first
 * logs in through ApiClient so that UserSession holds a token. The Login callback records the
 * outcome of the asynchronous login. waitFor polls a condition while draining the main looper, so
 * callbacks posted there get to run. fill types the three fields and taps confirm, and latestToast
 * reads the text of the newest custom toast. One test changes a teacher's password and then sets
 * it back; the other checks the client-side input checks and an old password the server rejects.
 */
package com.melrimex.en.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

import server.Backend;

/**
 * The change-password screen against the backend stand-in, both sides.
 */
@RunWith(RobolectricTestRunner.class)
public class StuPwdChangeActivityTest {

    /**
     * Collects the result of one login call. done turns true only once onResult has run, so
     * waitFor can tell a refused login from one that has not answered yet.
     */
    static class Login extends ResultCallback<AuthTokenModel> {
        boolean done, success;
        AuthTokenModel token;

        @Override
        public void onResult(HttpRequest req, boolean success, HttpError error, AuthTokenModel result) {
            this.done = true;
            this.success = success;
            this.token = result;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Starting the Backend, ending any session left by an earlier test and clearing toasts
        // makes each test begin logged out with no latest toast.
        Backend.start();
        UserSession.getInstance().logout();
        ShadowToast.reset();
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> until) throws Exception {
        // Polls at most 500 times with a 10 ms sleep, about five seconds in all. When time runs
        // out it returns without failing, so the caller's own assertion reports the miss. Idling
        // the main looper each round lets work posted to it run under Robolectric.
        for (int i = 0; i < 500 && !until.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Login login(String type, String user, String password) throws Exception {
        final Login login = new Login();
        ApiClient.loginWithPassword(type, user, password, login);
        waitFor(() -> login.done);
        // Only a successful login is stored in UserSession, so a refused attempt leaves the
        // earlier session in place.
        if (login.success) UserSession.getInstance().login(login.token);
        return login;
    }

    private static String latestToast() {
        if (ShadowToast.getLatestToast() == null) return null;
        // The toast carries a custom view, so its text is read from the tv_content_default
        // TextView inside it.
        TextView tv = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content_default);
        return tv.getText().toString();
    }

    private static void fill(StuPwdChangeActivity activity, String old, String pwd, String again) {
        ((EditText) activity.findViewById(R.id.et_pwd1)).setText(old);
        ((EditText) activity.findViewById(R.id.et_pwd2)).setText(pwd);
        ((EditText) activity.findViewById(R.id.et_pwd3)).setText(again);
        // Tapping btn_ok runs the screen's checks and, when they pass, its request; callers wait
        // for the outcome themselves.
        activity.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void teacherChangesPasswordAndLogsInWithTheNewOne() throws Exception {
        // studentSide is a static flag shared by all tests, so each test sets the side it needs
        // before logging in.
        SoundConfig.studentSide = false;
        assertTrue(login("teacher", "13900000002", "teacher-pass-2").success);
        final StuPwdChangeActivity activity = Robolectric.buildActivity(StuPwdChangeActivity.class).setup().get();

        fill(activity, "teacher-pass-2", "teacher-new-2", "teacher-new-2");
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("修改成功", latestToast());
        // The old password must now be refused and the new one accepted. This shows the change
        // reached the Backend, not just that the screen closed.
        assertFalse(login("teacher", "13900000002", "teacher-pass-2").success);
        assertTrue(login("teacher", "13900000002", "teacher-new-2").success);

        // back to the seeded password for the other tests of this JVM
        final StuPwdChangeActivity again = Robolectric.buildActivity(StuPwdChangeActivity.class).setup().get();
        // This second screen uses the session from the last successful login, the one made with
        // the new password.
        fill(again, "teacher-new-2", "teacher-pass-2", "teacher-pass-2");
        waitFor(again::isFinishing);
    }

    @Test
    public void mismatchIsCaughtBeforeAnyRequestAndAWrongOldPasswordShowsTheServersMessage() throws Exception {
        SoundConfig.studentSide = true;
        assertTrue(login("student", "13800000002", "parent-pass-2").success);
        StuPwdChangeActivity activity = Robolectric.buildActivity(StuPwdChangeActivity.class).setup().get();

        fill(activity, "parent-pass-2", "abcdef", "abcdeg");
        // Each toast is asserted right after the tap, with no waiting. The first attempt has a
        // valid length but a mismatch; the second matches but is only three characters long.
        assertEquals("两次输入的密码不一致", latestToast());
        fill(activity, "parent-pass-2", "abc", "abc");
        assertEquals("密码不能少于6位", latestToast());

        // Clearing the earlier toast makes the wait below end only on the reply to this request.
        ShadowToast.reset();
        fill(activity, "not-my-password", "abcdef", "abcdef");
        waitFor(() -> latestToast() != null);
        assertEquals("原密码错误", latestToast());
        // The screen stays open and the original password still logs in, so a rejected old
        // password changes nothing.
        assertFalse(activity.isFinishing());
        assertTrue(login("student", "13800000002", "parent-pass-2").success);
    }
}
