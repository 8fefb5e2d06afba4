package com.melrimex.en.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.melrimex.en.countdown.CountdownManager;
import com.melrimex.en.countdown.CountdownTimer;
import com.melrimex.en.countdown.CountdownTimer2;
import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.torbevo.AppContextHolder;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.storage.SharedPrefs;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import server.Backend;

/**
 * What the account screens' tests share: a clean start against the backend stand-in, waiting for
 * the server's answers, typing, clicking and reading toasts.
 */
public class AccountTestSupport {

    /** Backend up, the side chosen, no user, no stored keys, no SMS countdown left by another test. */
    public static void reset(boolean studentSide) throws Exception {
        Backend.start();
        SoundConfig.studentSide = studentSide;
        UserSession.getInstance().logout();
        SharedPrefs.getPrefs(AppContextHolder.getContext()).edit().clear().commit();
        ShadowToast.reset();
        ShadowDialog.reset();
        CountdownTimer2 countdown = CountdownManager.INSTANCE.getCountdown();
        if (countdown != null && countdown.isRunning()) {
            Field timer = CountdownTimer2.class.getDeclaredField("timer");
            timer.setAccessible(true);
            ((CountdownTimer) timer.get(countdown)).cancel();
        }
        // FileProvider keeps the folders of the first test's files dir for the whole JVM; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // CoreUtils keeps the first test's screen size for the whole JVM (screenWidth 0 makes it read them again)
        Field screen = CoreUtils.class.getDeclaredField("screenWidth");
        screen.setAccessible(true);
        screen.setInt(null, 0);
    }

    /** Runs the main looper until the condition holds (answers arrive from the HTTP thread). */
    public static void waitFor(Callable<Boolean> until) throws Exception {
        boolean ok = until.call();
        for (int i = 0; i < 500 && !ok; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            ok = until.call();
        }
        assertTrue("timed out", ok);
    }

    public static String latestToast() {
        if (ShadowToast.getLatestToast() == null) return null;
        if (ShadowToast.getLatestToast().getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView tv = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content_default);
        return tv.getText().toString();
    }

    public static void waitForToast(String text) throws Exception {
        try {
            waitFor(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            assertEquals(text, latestToast());
        }
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the SMS code request the way the send-code button does and returns the code issued. */
    public static String smsCode(String mobile) throws Exception {
        Result<Object> sent = new Result<>();
        ApiClient.sendSmsCode(mobile, (ResultCallback) sent);
        waitFor(() -> sent.done);
        return Backend.lastSmsCode(mobile);
    }

    public static Result<AuthTokenModel> login(String type, String user, String password) throws Exception {
        Result<AuthTokenModel> token = new Result<>();
        ApiClient.loginWithPassword(type, user, password, token);
        waitFor(() -> token.done);
        return token;
    }

    public static class Result<T> extends ResultCallback<T> {
        public volatile boolean done, success;
        public T value;
        public HttpError error;

        @Override
        public void onResult(HttpRequest req, boolean success, HttpError error, T value) {
            this.success = success;
            this.error = error;
            this.value = value;
            this.done = true;
        }
    }
}
