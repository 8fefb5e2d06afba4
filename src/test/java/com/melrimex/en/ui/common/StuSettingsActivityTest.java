/*
 * Logs in on the student side and then on the teacher side against the Backend. On each side it
 * opens the settings screen, checks that the two agreement rows start WebActivity with a
 * side-specific asset page, and taps logout. The login helper fails the test at once if the login
 * is refused, then stores the token in UserSession. Started activities are taken in order from the
 * application's shadow, so each assertion reads the next intent the screen fired.
 */
package com.melrimex.en.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melrimex.en.ui.StuSplashActivity;
import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.app.core.UserSession;
import com.app.core.WebActivity;
import com.app.core.model.AuthTokenModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

import java.util.concurrent.Callable;

import server.Backend;

/**
 * Settings against the backend stand-in: the privacy and agreement rows open their pages, and logout on both
 * sides goes back to the splash and ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class StuSettingsActivityTest {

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
        Backend.start();
        UserSession.getInstance().logout();
    }

    /**
     * Makes up to 500 polls 10 ms apart, draining the main looper each time so the logout's posted
     * work can finish the screen. It gives up silently and leaves the check to the caller.
     */
    private static void waitFor(Callable<Boolean> until) throws Exception {
        for (int i = 0; i < 500 && !until.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void login(String type, String user, String password) throws Exception {
        final Login login = new Login();
        ApiClient.loginWithPassword(type, user, password, login);
        waitFor(() -> login.done);
        // A refused login fails the test here at once, because every later step needs a session.
        assertTrue(login.success);
        UserSession.getInstance().login(login.token);
    }

    private static String openedPage(StuSettingsActivity activity, int row) {
        activity.findViewById(row).performClick();
        // getNextStartedActivity consumes the intent it returns. Each row's intent is read right
        // after its own tap, so the second row cannot be handed the first row's intent.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("url");
    }

    private static void logoutLandsOnTheSplash(String side) throws Exception {
        final StuSettingsActivity activity = Robolectric.buildActivity(StuSettingsActivity.class).setup().get();
        // side is the asset suffix the test passes, stu or tc, so the expected page follows the
        // side the test logged in on.
        assertEquals("file:///android_asset/privacy_" + side + ".html", openedPage(activity, R.id.item_protocol_privacy));
        assertEquals("file:///android_asset/service_" + side + ".html", openedPage(activity, R.id.item_protocol_service));

        activity.findViewById(R.id.btn_logout).performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
        // openedPage has already consumed the two web intents, so the next started activity is the
        // one fired by logout.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StuSplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logoutOnBothSidesReturnsToTheSplash() throws Exception {
        SoundConfig.studentSide = true;
        login("student", "13800000002", "parent-pass-2");
        logoutLandsOnTheSplash("stu");

        // The first logout ended the session, so the teacher's settings screen sees only the
        // teacher's login.
        SoundConfig.studentSide = false;
        login("teacher", "13900000002", "teacher-pass-2");
        logoutLandsOnTheSplash("tc");
    }
}
