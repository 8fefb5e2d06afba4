/*
 * Tests the launcher screen through Robolectric: a permission gate, a consent dialog shown only on
 * the first open, and an automatic login with saved credentials. Each test resets the student-side
 * account state, then builds the screen with start(), granting the storage and phone-state
 * permissions or leaving them out. The controller kept in the field lets tearDown destroy the
 * screen after each test, and the first test calls it itself to open a second screen. Dialogs,
 * started Intents and permission requests are read from Robolectric's shadows rather than from the
 * screen.
 */
package com.melrimex.en.ui;

import static com.melrimex.en.ui.account.AccountTestSupport.login;
import static com.melrimex.en.ui.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.melrimex.en.ui.account.AccountTestSupport;
import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.app.core.UserSession;
import com.app.core.WebActivity;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.UserInfoModel;
import com.app.core.prompt.MyAlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.torbevo.storage.SharedPrefs;

/**
 * The launcher: permission gate, first-open consent, auto-login with the saved password.
 */
@RunWith(RobolectricTestRunner.class)
public class StuSplashActivityTest {

    /**
     * Held so that tearDown and the restart in the first test can destroy the screen that is
     * currently open.
     */
    private ActivityController<StuSplashActivity> controller;

    /**
     * Permissions have to be granted before the screen is built, because its checks run while
     * setup() creates and resumes it.
     */
    private StuSplashActivity start(boolean permissionsGranted) {
        if (permissionsGranted) {
            shadowOf((Application) RuntimeEnvironment.getApplication())
                    .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        }
        controller = Robolectric.buildActivity(StuSplashActivity.class).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        // takes its session observer away
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void firstStartShowsTheConsentDialogAndAgreeingIsStored() throws Exception {
        AccountTestSupport.reset(true);
        StuSplashActivity activity = start(true);

        // With both permissions granted there is no gate, so the latest dialog is the consent
        // dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof MyAlertDialog);
        assertTrue(consent.isShowing());
        assertEquals("个人信息保护指引", ((TextView) consent.findViewById(R.id.tv_title)).getText().toString());

        // the 《服务协议》 link opens the student agreement page shipped in assets
        Spanned msg = (Spanned) ((TextView) consent.findViewById(R.id.tv_msg)).getText();
        // The link text is 6 characters long, so the span is looked up over [at, at + 6).
        int at = msg.toString().indexOf("《服务协议》");
        msg.getSpans(at, at + 6, ClickableSpan.class)[0].onClick(null);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/service_stu.html", web.getStringExtra("url"));
        // The page the link opens has to exist in the app's assets.
        assertNotNull(activity.getAssets().open("service_stu.html"));

        consent.findViewById(R.id.btn_ok).performClick();
        assertFalse(consent.isShowing());
        // The default passed here is true, so reading false proves that agreeing stored the flag.
        assertFalse(SharedPrefs.getInstance().getBoolean("first-open-app", true));
        assertFalse(activity.isFinishing());

        // the next start does not ask again
        ShadowDialog.reset();
        // Destroys the first screen before start() replaces the controller with a new one.
        tearDown();
        start(true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void deniedStoragePermissionOffersTheAppSettingsThenGrantingBothGoesOn() throws Exception {
        AccountTestSupport.reset(true);
        // Without permissions granted, the gate dialog is the first thing shown.
        StuSplashActivity activity = start(false);
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(gate.isShowing());

        gate.findViewById(R.id.firstPermissionBtn).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Takes the permission prompt's Intent off the queue, so the next read returns the
        // settings Intent.
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt
        // The screen is given a denial for request code 1 as if the system prompt had answered.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前应用缺少【数据存储】权限", shadowOf(settings).getTitle().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work posted by the click run before the started Intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // back from the settings page with both granted: the gate closes and the consent shows
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Pausing and resuming plays a return from the settings page; the gate closing shows the
        // resumed screen checks the permissions again.
        controller.pause().resume();
        assertFalse(gate.isShowing());
        // The consent dialog follows because the reset left the first open unrecorded.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyAlertDialog);
    }

    @Test
    public void savedUserIsLoggedInAgainAndTheRefreshedTokenIsKept() throws Exception {
        AccountTestSupport.reset(true);
        // A real login with the second parent's account gives the old token that the auto-login
        // has to replace.
        AccountTestSupport.Result<AuthTokenModel> old = login("student", "13800000002", "parent-pass-2");
        UserSession.getInstance().login(old.value);
        AccountTestSupport.Result<UserInfoModel> info = new AccountTestSupport.Result<>();
        ApiClient.getStudentInfo(old.value, info);
        waitFor(() -> info.done);
        old.value.setUserInfo(info.value);
        old.value.setStudent(true);
        UserSession.getInstance().updateUser(old.value);
        // The saved username and password are what the launcher uses to log in again.
        SharedPrefs.getInstance().put("login-username", "13800000002");
        SharedPrefs.getInstance().put("login-password", "parent-pass-2");

        StuSplashActivity activity = start(true);
        final Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the Intent it polls for; waitFor runs the
        // looper until the main screen is started.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(StuMainActivity.class.getName(), next[0].getComponent().getClassName());
        AuthTokenModel now = SessionHelper.getAuthToken();
        // A different access token proves a fresh login took place instead of reusing the saved
        // session.
        assertNotEquals(old.value.getAccess_token(), now.getAccess_token());
        assertEquals("13800000002", now.getUserInfo().getUser().getParentMobile());
        assertTrue(now.isStudent());
    }
}
