package com.melrimex.en.ui.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.TcMainActivity;
import com.melrimex.en.ui.account.AccountTestSupport;
import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.app.core.model.TeachInfoModel;
import com.app.core.view.CustomRadioGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.torbevo.imagepicker.ImagePicker;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Teacher's mine tab: name and counts, the school info, and the profile with an avatar picked from the gallery,
 * cropped, uploaded and saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi")
public class TcMineFragmentTest {

    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void profileWithAnAvatarUploadAndSchoolInfo() throws Exception {
        JobTestSupport.signIn(false);
        Activity main = screens.open(TcMainActivity.class);
        ((CustomRadioGroup) main.findViewById(R.id.main_footer)).getChildAt(2).performClick();
        JobTestSupport.waitForText(main, "张静");
        assertTrue(JobTestSupport.shows(main, "所带班级 3"));
        assertTrue(JobTestSupport.shows(main, "授课学员 3"));

        JobTestSupport.clickText(main, "我的校区");
        Activity school = screens.follow(main);
        JobTestSupport.waitForText(school, "东城校区");
        for (String shown : new String[]{"DC", "营业中", "东城区示例路1号", "周明", "13900000009", "每次作业点评: "})
            assertTrue(shown, JobTestSupport.shows(school, shown));

        main.findViewById(R.id.iv_avatar).performClick();
        Activity profile = screens.follow(main);
        JobTestSupport.waitForText(profile, "Amy");
        profile.findViewById(R.id.iv_avatar).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(0);

        // the gallery answers with a small picture, the crop screen writes its square to the output it is given
        byte[] picture = Files.readAllBytes(Paths.get("stubs/server/files/img/placeholder.png"));
        File picked = new File(profile.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), picture);
        IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra("output");
        Files.write(Paths.get(ImagePicker.getPicturesDir(profile), "avatar", output.getLastPathSegment()), picture);
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // the progress dialog stays up until the new head picture is saved; the stand-in keeps the upload
        JobTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        AccountTestSupport.Result<TeachInfoModel> info = new AccountTestSupport.Result<>();
        TeacherApi.getTeacherInfo(info);
        JobTestSupport.waitFor(() -> info.done);
        assertTrue(info.value.getHeadPic(), info.value.getHeadPic().contains("avatar/thumb_"));
        try (InputStream in = new URL(AppHelper.resolveMediaUrl(info.value.getHeadPic())).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }
}
