/*
 * Signs in as a teacher, opens the main screen on its third footer tab and checks the name and
 * counts shown there. It then follows into the school page and the profile. The screens helper
 * keeps every activity it opened or followed and closes them all after the test. On the profile,
 * tapping the avatar opens a choice dialog whose first item starts the gallery pick, and
 * pickAndCrop answers that pick with a bundled image. Finally the test reads the teacher info back
 * through TeacherApi and compares the served avatar bytes with the picked file.
 */
package com.melrimex.en.ui.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Teacher's mine tab: name and counts, the school info, and the profile with an avatar picked from the gallery,
 * cropped, uploaded and saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi")
public class TcMineFragmentTest {

    /**
     * Holds the activities opened during the test; tearDown closes them so none carries over into
     * the next test.
     */
    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void profileWithAnAvatarUploadAndSchoolInfo() throws Exception {
        JobTestSupport.signIn(false);
        // The footer radio group's child at index 2, the third one, selects the mine tab.
        Activity main = screens.open(TcMainActivity.class);
        ((CustomRadioGroup) main.findViewById(R.id.main_footer)).getChildAt(2).performClick();
        JobTestSupport.waitForText(main, "张静");
        assertTrue(JobTestSupport.shows(main, "所带班级 3"));
        assertTrue(JobTestSupport.shows(main, "授课学员 3"));

        JobTestSupport.clickText(main, "我的校区");
        // follow takes the screen that the main activity started from the school row's tap.
        Activity school = screens.follow(main);
        JobTestSupport.waitForText(school, "东城校区");
        for (String shown : new String[]{"DC", "营业中", "东城区示例路1号", "周明", "13900000009", "每次作业点评: "})
            assertTrue(shown, JobTestSupport.shows(school, shown));

        main.findViewById(R.id.iv_avatar).performClick();
        Activity profile = screens.follow(main);
        JobTestSupport.waitForText(profile, "Amy");
        profile.findViewById(R.id.iv_avatar).performClick();
        // Item 0 of the dialog's list is taken as the gallery choice.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(0);

        File picked = new File("stubs/server/files/img/placeholder.png");
        JobTestSupport.pickAndCrop(profile, picked);

        // the progress dialog stays up until the new head picture is saved; the stand-in keeps the upload
        JobTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        AccountTestSupport.Result<TeachInfoModel> info = new AccountTestSupport.Result<>();
        TeacherApi.getTeacherInfo(info);
        JobTestSupport.waitFor(() -> info.done);
        // The stored path must contain avatar/thumb_, which shows it was replaced by the upload.
        // The byte comparison then shows that the served file equals the picked image.
        assertTrue(info.value.getHeadPic(), info.value.getHeadPic().contains("avatar/thumb_"));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), JobTestSupport.served(info.value.getHeadPic()));
    }
}
