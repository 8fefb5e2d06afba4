/*
 * Tests the update check of the student main screen against server.Backend. The test first shows
 * no update offer while the served version is current, then changes the student row in the
 * backend's data under a lock on Backend.class and adds the APK bytes to its files. A second main
 * screen then offers the new version; accepting it must download the file and start an install
 * Intent. tearDown restores the row from the copy saved in before.
 */
package com.melrimex.en.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.teacher.R;
import com.app.core.prompt.MyAlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import server.Backend;

/** The update check of the main screens: nothing when the app is current; a newer version served is offered, downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpdateCheckTest {

    private final JobTestSupport screens = new JobTestSupport();
    /**
     * version is the backend row this test changes, and before is a copy of it taken first so
     * tearDown can put it back.
     */
    private JSONObject version, before;

    @After
    public void tearDown() {
        screens.closeAll();
        // Only runs when the test reached the change, and takes the same lock the backend data is
        // changed under.
        if (version != null) synchronized (Backend.class) {
            version.clear();
            version.putAll(before);
        }
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        JobTestSupport.signIn(true);
        screens.open(StuMainActivity.class);
        // Waits about a second so the first screen's update check can be answered.
        JobTestSupport.settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof MyAlertDialog);

        // the stand-in now serves version 2 and its APK
        byte[] apk = "APK of version 2".getBytes(StandardCharsets.UTF_8);
        JSONObject db = JobTestSupport.backendData("db");
        Map<String, byte[]> files = JobTestSupport.backendData("files");
        synchronized (Backend.class) {
            // The row picked is the one whose platform is "student".
            for (Object v : db.getJSONArray("versions"))
                if ("student".equals(((JSONObject) v).getString("platform"))) version = (JSONObject) v;
            // The copy has to be taken before the puts below, because version is the live row.
            before = new JSONObject(new LinkedHashMap<>(version));
            version.put("latestVersion", "2");
            version.put("latestVersionName", "2.0");
            version.put("changeLog", "新增作业提醒");
            version.put("downloadUrl", "https://static.school.example/apk/student-2.0.apk");
            // The key matches the path of downloadUrl, so the file host serves these bytes for it.
            files.put("apk/student-2.0.apk", apk);
        }

        // A newly opened main screen runs the check again and sees the new version.
        screens.open(StuMainActivity.class);
        JobTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyAlertDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(JobTestSupport.find(offer.getWindow().getDecorView(), "有新版本 2.0"));
        assertNotNull(JobTestSupport.find(offer.getWindow().getDecorView(), "新增作业提醒"));
        offer.findViewById(R.id.btn_ok).performClick();

        File downloaded = new File(AppHelper.getExternalDir("apk"), "base.apk");
        // peek leaves the Intent queued, so the get that follows returns the same Intent.
        JobTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().startsWith("content://com.melrimex.teacher.fileprovider/"));
        // The file written to the apk directory has to hold exactly the bytes that were served.
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
