/*
 * Drives LoginActivity under Robolectric against the local Backend by typing into its
 * phone-password or SMS-code form, clicking, and then running the main looper until the HTTP
 * answer has been handled. Each test first calls open, which clears shared state through
 * AccountTestSupport.reset and only then builds the activity, so the chosen side and an empty
 * session are in place when the activity starts. Results are read from the next started Intent,
 * the latest toast or dialog, the session held by SessionHelper and the stored preferences.
 */
package com.melrimex.en.ui.account;

import static com.melrimex.en.ui.account.AccountTestSupport.click;
import static com.melrimex.en.ui.account.AccountTestSupport.latestToast;
import static com.melrimex.en.ui.account.AccountTestSupport.type;
import static com.melrimex.en.ui.account.AccountTestSupport.waitFor;
import static com.melrimex.en.ui.account.AccountTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.ui.StuMainActivity;
import com.melrimex.en.ui.TcMainActivity;
import com.melrimex.en.ui.prompt.StudentListDialog;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.app.core.prompt.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.torbevo.storage.SharedPrefs;

/**
 * The login screen against the backend stand-in: password and SMS tabs, the child picker, both sides.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The reset has to come before buildActivity, because setup() runs the lifecycle through
     * onResume with whatever side flag, session and preferences are present at that moment.
     */
    private LoginActivity open(boolean studentSide) throws Exception {
        AccountTestSupport.reset(studentSide);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Polling through waitFor is needed because the activity is started only after the login
     * answer is posted back to the main looper. getNextStartedActivity removes the Intent it
     * returns, so the Intent is kept in a one-element array that the lambda fills, rather than
     * being fetched a second time.
     */
    private static Intent waitForNextStarted(LoginActivity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void parentWithTwoChildrenPicksOneAndLandsOnTheStudentMainScreen() throws Exception {
        LoginActivity activity = open(true);
        View form = activity.findViewById(R.id.layout_login_phone);
        type(form, R.id.et_phone, "13800000001");
        type(form, R.id.et_pwd, "parent-pass-1");
        click(form, R.id.btn_login);

        // The account used here has two children, so the login answer must open the
        // StudentListDialog picker instead of starting a screen directly.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof StudentListDialog);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The dialog's list is measured and laid out by hand so that its rows exist as child
        // views, and getChildAt(1) depends on that.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Clicking the second row, index 1, is what the later checks on the current student index
        // and the selected value expect.
        list.getChildAt(1).performClick();

        assertEquals(StuMainActivity.class.getName(), waitForNextStarted(activity).getComponent().getClassName());
        assertEquals(1, SessionHelper.getAuthToken().getUserInfo().getCurrentStudentIndex());
        assertEquals(1, (int) SessionHelper.getCurrentStudent().getSelected());
        // the splash's auto-login replays these
        assertEquals("13800000001", SharedPrefs.getInstance().getString("login-username", ""));
        assertEquals("parent-pass-1", SharedPrefs.getInstance().getString("login-password", ""));
    }

    @Test
    public void teacherLandsOnTheTeacherMainScreenWithTheTeacherInfo() throws Exception {
        // open(false) puts the screen on the teacher side.
        LoginActivity activity = open(false);
        View form = activity.findViewById(R.id.layout_login_phone);
        // the teacher side offers no registration
        assertEquals(View.GONE, form.findViewById(R.id.btn_register).getVisibility());
        type(form, R.id.et_phone, "13900000001");
        type(form, R.id.et_pwd, "teacher-pass-1");
        click(form, R.id.btn_login);

        // The teacher account needs no child picker, so the main screen is the first thing
        // started, and the token must carry teacher info rather than be a student token.
        assertEquals(TcMainActivity.class.getName(), waitForNextStarted(activity).getComponent().getClassName());
        assertFalse(SessionHelper.getAuthToken().isStudent());
        assertNotNull(SessionHelper.getAuthToken().getTeacherInfo());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndLogsNobodyIn() throws Exception {
        LoginActivity activity = open(true);
        View form = activity.findViewById(R.id.layout_login_phone);
        type(form, R.id.et_phone, "13800000001");
        type(form, R.id.et_pwd, "wrong-pass");
        click(form, R.id.btn_login);

        // waitForToast polls first and then falls back to assertEquals, so a failure reports the
        // actual toast text instead of only the time-out.
        waitForToast("用户名或密码错误");
        assertFalse(SessionHelper.isLoggedIn());
        // Whatever dialog was shown last while the request ran must be closed again after the
        // error.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreCaughtBeforeAnyRequest() throws Exception {
        LoginActivity activity = open(true);
        View form = activity.findViewById(R.id.layout_login_phone);
        // Each check is read right after the click, with no waiting, which shows that it runs
        // locally: the phone number is checked first, then the password, and in the code form the
        // code.
        click(form, R.id.btn_login);
        assertEquals("请输入手机号", latestToast());

        type(form, R.id.et_phone, "13800000001");
        click(form, R.id.btn_login);
        assertEquals("请输入正确的密码", latestToast());

        // The code form has its own et_phone, found under layout_login_code, so the same ids
        // resolve to different views in the two forms.
        View codeForm = activity.findViewById(R.id.layout_login_code);
        type(codeForm, R.id.et_phone, "13800000001");
        click(codeForm, R.id.btn_login);
        assertEquals("请输入验证码", latestToast());
        // no request was started: the progress dialog of a login never showed
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void smsCodeLoginWithTheSharedCountdown() throws Exception {
        LoginActivity activity = open(true);
        // The tab is clicked from the decor view because enter_login_code lies outside both forms.
        click(activity.getWindow().getDecorView(), R.id.enter_login_code);
        View form = activity.findViewById(R.id.layout_login_code);
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_login_phone).getVisibility());
        assertTrue(activity.findViewById(R.id.enter_login_code).isSelected());
        assertFalse(activity.findViewById(R.id.enter_login_phone).isSelected());

        type(form, R.id.et_phone, "13800000002");
        click(form, R.id.tv_code_send);
        waitForToast("请等待短信");
        TextView send = form.findViewById(R.id.tv_code_send);
        // The button text ending in the seconds suffix shows that the shared countdown has
        // started.
        waitFor(() -> send.getText().toString().endsWith("秒"));
        // The issued code is taken from Backend so the form can be filled the way a user would
        // fill it, and it is kept for comparison after the second tap.
        String code = server.Backend.lastSmsCode("13800000002");
        // a second tap while counting down sends nothing
        click(form, R.id.tv_code_send);
        assertEquals(code, server.Backend.lastSmsCode("13800000002"));

        type(form, R.id.et_code, code);
        click(form, R.id.btn_login);
        // one child: no picker, straight to the main screen
        assertEquals(StuMainActivity.class.getName(), waitForNextStarted(activity).getComponent().getClassName());
        // With a single child, index 0 is the current student, and the username is taken from the
        // number used.
        assertEquals(0, SessionHelper.getAuthToken().getUserInfo().getCurrentStudentIndex());
        assertEquals("13800000002", SessionHelper.getAuthToken().getUsername());
    }
}
