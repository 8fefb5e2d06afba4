/*
 * Signs in as the second parent and drives both the parent's profile and the child's profile. Each
 * change is checked by reading it back through ApiClient, not from the screen. stored fetches the
 * signed-in user's info with the token kept in UserSession. The name test edits the child's name
 * only after entering edit mode, saves it, checks that there is still one child carrying the new
 * name, and restores the seeded name in a finally block. The two avatar tests pick a bundled
 * image, crop it, and poll until the stored head picture changes.
 */
package com.melrimex.en.ui.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.ParentModel;
import com.app.core.model.UserInfoModel;
import com.melrimex.en.model.ChildDetailInfo;
import com.melrimex.en.model.CommonResponse;
import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.account.AccountTestSupport;
import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.torbevo.JsonUtils;

import java.io.File;
import java.nio.file.Files;

/**
 * The parent's profile against the backend stand-in (the second parent, so that the first one's children keep
 * their names for the other tests): the child's name is renamed on the stand-in, not added as another child, and
 * an avatar picked from the gallery and cropped is uploaded and kept, the parent's and, on the child's profile,
 * the child's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserInfoParentActivityTest {

    /**
     * Holds the activities opened during a test so tearDown can close them all.
     */
    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private Activity openProfile() throws Exception {
        JobTestSupport.signIn(true, "13800000002", "parent-pass-2");
        return screens.open(UserInfoParentActivity.class, UserInfoParentActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1));
    }

    private static UserInfoModel stored() throws Exception {
        // Reads the account through the token that signIn stored, so the result reflects what the
        // Backend holds rather than what the screen shows.
        return JobTestSupport.fetch(r -> ApiClient.getStudentInfo(UserSession.getInstance().getUser(AuthTokenModel.class), r));
    }

    @Test
    public void childsNameIsSavedOnTheAccountsChild() throws Exception {
        Activity profile = openProfile();
        JobTestSupport.waitForText(profile, "王乐");
        assertTrue(JobTestSupport.shows(profile, "2017-01-23"));

        // rows stay locked until 编辑
        ShadowDialog.reset();
        JobTestSupport.clickText(profile, "王乐");
        // A tap on the name produces no dialog, so the row ignores taps outside edit mode.
        // Resetting first keeps an older dialog from satisfying this check.
        assertNull(ShadowDialog.getLatestDialog());

        JobTestSupport.clickText(profile, "编辑");
        JobTestSupport.clickText(profile, "王乐");
        // dialog() gives the content of the dialog the name row opened, where the new name is
        // typed.
        View input = JobTestSupport.dialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("王小乐");
        input.findViewById(R.id.btn_ok).performClick();
        JobTestSupport.clickText(profile, "保存");
        AccountTestSupport.waitForToast("保存成功");
        try {
            UserInfoModel info = stored();
            // A single student shows that the rename updated the existing child instead of adding
            // a second one. The user record must carry the same new name.
            assertEquals(1, info.getStudents().size());
            assertEquals("王小乐", info.getStudents().get(0).getStudentName());
            assertEquals("王小乐", info.getUser().getStudentName());
        } finally {
            // The seeded name is restored even when an assertion above fails, because the other
            // tests rely on it.
            ParentModel parent = SessionHelper.getCurrentParent();
            parent.setStudentName("王乐");
            JobTestSupport.fetch((AccountTestSupport.Result<String> r) -> ApiClient.updateParentInfo(parent, r));
        }
    }

    @Test
    public void parentsAvatarFromTheGalleryIsUploaded() throws Exception {
        Activity profile = openProfile();
        profile.findViewById(R.id.iv_avatar).performClick();
        // The dialog item is found by its label and then walked up to the row that is a direct
        // child of the ListView. performItemClick needs that row and its position.
        View item = JobTestSupport.find(JobTestSupport.dialog(), "从相册选择");
        while (!(item.getParent() instanceof ListView)) item = (View) item.getParent();
        ((ListView) item.getParent()).performItemClick(item, ((ListView) item.getParent()).getPositionForView(item), 0);

        File picture = new File("stubs/server/files/img/placeholder.png");
        JobTestSupport.pickAndCrop(profile, picture);

        String[] headPic = new String[1];
        // Polls until the stored head picture differs from the seeded path. The one-element array
        // keeps the last value read, because a lambda cannot assign a local variable.
        JobTestSupport.waitFor(() -> !"img/placeholder.png".equals(headPic[0] = stored().getUser().getHeadPic()));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), JobTestSupport.served(headPic[0]));
    }

    @Test
    public void childsAvatarFromTheGalleryIsUploaded() throws Exception {
        JobTestSupport.signIn(true, "13800000002", "parent-pass-2");
        // as the mine tab's child row opens it
        Activity child = screens.open(UserInfoStudentActivity.class, UserInfoStudentActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1));
        JobTestSupport.waitForText(child, "王乐");
        child.findViewById(R.id.iv_avatar).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(0);
        File picture = new File("stubs/server/files/img/placeholder.png");
        JobTestSupport.pickAndCrop(child, picture);

        String[] headPic = new String[1];
        // The child's picture counts as uploaded once its path contains avatar/. The value read in
        // the last poll is then compared byte for byte with the picked file.
        JobTestSupport.waitFor(() -> (headPic[0] = childsHeadPic()).contains("avatar/"));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), JobTestSupport.served(headPic[0]));
    }

    private static String childsHeadPic() throws Exception {
        // The child's detail is fetched by student number S003, and its obj field is parsed into
        // ChildDetailInfo to get the head picture path.
        CommonResponse detail = JobTestSupport.fetch(r -> ApiClient.getStudentDetail("S003", r));
        return JsonUtils.parseObject(detail.getObj(), ChildDetailInfo.class).getHeadPic();
    }
}
