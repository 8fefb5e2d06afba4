package com.melrimex.teacher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import server.Backend;

/**
 * The start command (README): starts the backend stand-in, runs the app from its launcher (the manifest's MAIN
 * activity, through App) under Robolectric and writes a picture of the first screen to target/app-start.png.
 * With -Dapp.user and -Dapp.password it then acts as the user: grants the permissions the start screen asks
 * for, agrees to the first-open dialog, signs in through the login screen (picking the first child when the
 * child picker shows) and writes a picture of the screen it lands on to target/app-signed-in.png.
 * -Dapp.side=teacher runs the teacher side (SoundConfig.studentSide = false), the default is the student side.
 * Not part of the normal test run (its name matches no test pattern): run it with -Dtest=AppRunner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    private final File out = new File(System.getProperty("app.out", "target"));
    private Activity current;

    @Test
    public void run() throws Exception {
        Backend.start();
        SoundConfig.studentSide = !"teacher".equals(System.getProperty("app.side"));
        Application app = RuntimeEnvironment.getApplication();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no MAIN/LAUNCHER activity", launch);
        current = start(launch);
        settle();
        picture("app-start.png");

        String user = System.getProperty("app.user"), password = System.getProperty("app.password");
        if (user == null || password == null) return;

        grantRequestedPermissions();
        click(dialogView(), "同意");
        click(current.getWindow().getDecorView(), "登录");
        follow();
        View form = current.findViewById(R.id.layout_login_phone);
        ((EditText) form.findViewById(R.id.et_phone)).setText(user);
        ((EditText) form.findViewById(R.id.et_pwd)).setText(password);
        final Activity login = current;
        form.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> hasNextActivity() || childPicker() != null);
        if (childPicker() != null) {
            RecyclerView list = childPicker();
            layout(list.getRootView());
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            waitUntil(this::hasNextActivity);
        }
        assertTrue("sign-in led to no other screen (" + login.getClass().getSimpleName() + " stays)", hasNextActivity());
        follow();
        settle();
        picture("app-signed-in.png");
    }

    // ------------------------------------------------------------------ acting as the user

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    private boolean hasNextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** Opens the screen the current one started last (as the system would). */
    private void follow() throws Exception {
        Intent next = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) next = i;
        }
        assertNotNull("no screen was started from " + current.getClass().getSimpleName(), next);
        current = start(next);
    }

    /** The permissions the screen asked for are granted, as the user would on the system's dialog. */
    private void grantRequestedPermissions() {
        View dialog = dialogView();
        for (int id : new int[]{R.id.firstPermissionBtn, R.id.secondPermissionBtn}) {
            if (dialog == null) break;
            View button = dialog.findViewById(id);
            if (button == null || !button.isEnabled()) continue;
            button.performClick();
            ShadowActivity.PermissionsRequest req = shadowOf(current).getLastRequestedPermission();
            if (req == null) continue;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
            int[] grants = new int[req.requestedPermissions.length];
            java.util.Arrays.fill(grants, PackageManager.PERMISSION_GRANTED);
            current.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, grants);
            idle();
            dialog = dialogView();
        }
    }

    private View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    private RecyclerView childPicker() {
        View d = dialogView();
        return d == null ? null : findList(d);
    }

    private void click(View root, String text) {
        View v = root == null ? null : find(root, text);
        if (v != null) {
            v.performClick();
            idle();
        }
    }

    /** The clickable view whose own or inner text is text (so that "同意" does not hit "不同意"). */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text) && v.isShown()) {
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                if (c.hasOnClickListeners()) return c;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView f = findList(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Runs the main thread's queue while the network answers, up to 10 s. */
    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /** Lets the screen load what it asks the server for (2 s). */
    private static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ pictures

    private static void layout(View root) {
        if (root.getWidth() == 0) {
            int w = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
    }

    /** The current screen and, dimmed over it, a dialog it shows, drawn into a PNG. */
    private void picture(String name) throws Exception {
        View screen = current.getWindow().getDecorView();
        layout(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        View dialog = dialogView();
        if (dialog != null) {
            layout(dialog);
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        out.mkdirs();
        File file = new File(out, name);
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen " + current.getClass().getSimpleName() + " -> " + file.getAbsolutePath());
    }
}
