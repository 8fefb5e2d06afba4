package com.melrimex.en.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.ui.account.AccountTestSupport;
import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.NotifyDatabase;
import com.melrimex.teacher.TeacherApi;
import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.TeachInfoModel;
import com.app.core.model.UserInfoModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.torbevo.imagepicker.ImagePicker;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import server.Backend;

/**
 * What the job tests share: signing in as a seeded user the way the login screen does, opening screens and
 * following the screens they start, finding, clicking and waiting for what the user sees.
 */
public class JobTestSupport {

    public static final String PARENT = "13800000001", PARENT_PASSWORD = "parent-pass-1";
    public static final String TEACHER = "13900000001", TEACHER_PASSWORD = "teacher-pass-1";

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Signs in on the student / parent side (first child chosen) or the teacher side, as LoginFlow does. */
    public static void signIn(boolean studentSide, String user, String password) throws Exception {
        AccountTestSupport.reset(studentSide);
        AuthTokenModel token = AccountTestSupport.login(studentSide ? "student" : "teacher", user, password).value;
        assertNotNull("login refused", token);
        if (studentSide) {
            AccountTestSupport.Result<UserInfoModel> info = new AccountTestSupport.Result<>();
            ApiClient.getStudentInfo(token, info);
            AccountTestSupport.waitFor(() -> info.done);
            token.setUserInfo(info.value);
            info.value.setCurrentStudentIndex(0);
            info.value.getStudents().get(0).setSelected(1);
            UserSession.getInstance().login(token);
        } else {
            UserSession.getInstance().login(token);
            AccountTestSupport.Result<TeachInfoModel> info = new AccountTestSupport.Result<>();
            TeacherApi.getTeacherInfo(info);
            AccountTestSupport.waitFor(() -> info.done);
            token.setTeacherInfo(info.value);
            UserSession.getInstance().updateUser(token);
        }
        NotifyDatabase.useUserDatabase(RuntimeEnvironment.getApplication());
    }

    public static void signIn(boolean studentSide) throws Exception {
        if (studentSide) signIn(true, PARENT, PARENT_PASSWORD);
        else signIn(false, TEACHER, TEACHER_PASSWORD);
    }

    /**
     * The backend stand-in's in-memory data, a static field of server.Backend ("db": the tables, "files": the
     * uploads), for a test that puts its own data in place. Change it under a lock on Backend.class.
     */
    @SuppressWarnings("unchecked")
    public static <T> T backendData(String field) throws Exception {
        Backend.start();
        Field f = Backend.class.getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(null);
    }

    public <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the screen that the given one started last, with the Intent it built. */
    public Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Destroys the opened screens as the system would, so they leave the EventBus. */
    public void closeAll() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the screen itself
            }
        }
        opened.clear();
    }

    /**
     * Plays the gallery and the crop screen that the screen started for an avatar, as they would answer: the
     * picture picked, its square written to the output the crop was given.
     */
    public static void pickAndCrop(Activity screen, File picture) throws Exception {
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra("output");
        Files.copy(picture.toPath(), Paths.get(ImagePicker.getPicturesDir(screen), "avatar", output.getLastPathSegment()),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
    }

    /** The bytes that the file host serves for an uploaded file's path. */
    public static byte[] served(String path) throws Exception {
        try (InputStream in = new URL(AppHelper.resolveMediaUrl(path)).openStream()) {
            return in.readAllBytes();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers arrive from the HTTP thread); fails on time out. */
    public static void waitFor(Callable<Boolean> until) throws Exception {
        AccountTestSupport.waitFor(until);
    }

    /** Calls the API as a screen does and returns its answer (null when it failed). */
    public static <T> T fetch(Consumer<AccountTestSupport.Result<T>> call) throws Exception {
        AccountTestSupport.Result<T> result = new AccountTestSupport.Result<>();
        call.accept(result);
        waitFor(() -> result.done);
        return result.value;
    }

    /** Lets the answers in flight arrive (about a second). */
    public static void settle() throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** The visible text view that shows exactly this text, or null. */
    public static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())
                && v.getGlobalVisibleRect(new Rect())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    public static void waitForText(Activity activity, String text) throws Exception {
        try {
            waitFor(() -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown on " + activity.getClass().getSimpleName());
        }
    }

    /** The view with this id in the row (or card) that shows the text: the nearest ancestor holding both. */
    public static View near(View root, String text, int id) {
        View v = find(root, text);
        assertNotNull("\"" + text + "\" not shown", v);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** The window of the dialog shown last (a dialog, a confirmation, a dialog fragment). */
    public static View dialog() {
        idle();
        assertNotNull("no dialog shown", ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the text (or the nearest clickable view around it), as a tap on it would. */
    public static void clickText(Activity activity, String text) throws Exception {
        waitForText(activity, text);
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the text shown in this window (a dialog's), as a tap on it would. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("\"" + text + "\" not shown", v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        assertTrue(v.performClick());
        idle();
    }

    /** The text of the view with this id in the row or cell that shows the given text (a status beside a name). */
    public static String textBeside(Activity activity, String text, int id) throws Exception {
        waitForText(activity, text);
        View row = (View) find(activity.getWindow().getDecorView(), text).getParent();
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
