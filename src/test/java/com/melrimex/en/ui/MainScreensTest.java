package com.melrimex.en.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.NotifyDatabase;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.UserInfoModel;
import com.app.core.view.CustomRadioGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.Backend;

/**
 * The student and teacher main screens against the backend stand-in: the home tab shows the user's classes /
 * lessons with the homework / lesson pager, three tabs, a tap switches the page, two back presses leave, a
 * logout closes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreensTest {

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

    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Finished screens are destroyed as the system would, so they leave the EventBus. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Before
    public void setUp() throws Exception {
        Backend.start();
        UserSession.getInstance().logout();
    }

    private static void waitFor(Callable<Boolean> until) throws Exception {
        for (int i = 0; i < 100 && !until.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void login(String type, String user, String password) throws Exception {
        final Login login = new Login();
        ApiClient.loginWithPassword(type, user, password, login);
        waitFor(() -> login.done);
        assertTrue(login.success);
        if ("student".equals(type)) {
            // as the login screen does: the parent's children, the first one chosen
            final UserInfoModel[] info = new UserInfoModel[1];
            ApiClient.getStudentInfo(login.token, new ResultCallback<UserInfoModel>() {
                @Override
                public void onResult(HttpRequest req, boolean success, HttpError error, UserInfoModel result) {
                    info[0] = result;
                }
            });
            waitFor(() -> info[0] != null);
            login.token.setUserInfo(info[0]);
            info[0].setCurrentStudentIndex(0);
            info[0].getStudents().get(0).setSelected(1);
        }
        UserSession.getInstance().login(login.token);
        NotifyDatabase.useUserDatabase(RuntimeEnvironment.getApplication());
    }

    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.getGlobalVisibleRect(new Rect());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void tabsSwitchAndBackTwiceLeaves(Activity activity, String onHome) throws Exception {
        waitFor(() -> false);
        View root = activity.getWindow().getDecorView();
        assertTrue(onHome + " is not on the home tab", shows(root, onHome));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        CustomRadioGroup footer = activity.findViewById(R.id.main_footer);
        assertEquals(3, footer.getChildCount());
        assertEquals(0, footer.getCheckedIndex());

        footer.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, footer.getCheckedIndex());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void studentMainScreenOpensWithItsTabs() throws Exception {
        SoundConfig.debugMode = true;
        login("student", "13800000001", "parent-pass-1");
        // the current child's class and, in the homework pager, its homework in progress
        Activity main = open(StuMainActivity.class);
        waitFor(() -> false);
        assertTrue(shows(main.getWindow().getDecorView(), "Level 1 周六班"));
        tabsSwitchAndBackTwiceLeaves(main, "颜色单词");
    }

    @Test
    public void teacherMainScreenOpensWithItsTabsAndALogoutClosesIt() throws Exception {
        SoundConfig.debugMode = false;
        login("teacher", "13900000001", "teacher-pass-1");
        // today's lesson and, in the lesson pager, the next one
        tabsSwitchAndBackTwiceLeaves(open(TcMainActivity.class), "Numbers");

        TcMainActivity other = open(TcMainActivity.class);
        UserSession.getInstance().logout();
        assertTrue(other.isFinishing());
    }
}
