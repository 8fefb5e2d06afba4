/*
 * Registers a new parent through Register1Activity using an SMS code from Backend, follows the
 * Intent to InfoSettingActivity, fills in the profile with wheel pickers, and then reads the saved
 * profile back through ApiClient. A picker is confirmed by a button in the window, and the looper
 * is then advanced by a second so that its closing work runs. The dialog shown while campuses load
 * is awaited before the next tap. Further tests cover a number that is already registered together
 * with the local input checks, and skipping the profile entirely.
 */
package com.melrimex.en.ui.account;

import static com.melrimex.en.ui.account.AccountTestSupport.click;
import static com.melrimex.en.ui.account.AccountTestSupport.latestToast;
import static com.melrimex.en.ui.account.AccountTestSupport.type;
import static com.melrimex.en.ui.account.AccountTestSupport.waitFor;
import static com.melrimex.en.ui.account.AccountTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.melrimex.en.ui.StuMainActivity;
import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.app.core.model.ParentModel;
import com.app.core.model.UserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.Backend;

/**
 * Registration (phone check, SMS code, password, auto-login), then the profile page.
 */
@RunWith(RobolectricTestRunner.class)
public class Register1ActivityTest {

    /**
     * The Intent is kept in a one-element array because getNextStartedActivity removes it from the
     * queue, and the wait covers an answer that arrives from the HTTP thread.
     */
    private static Intent nextStarted(Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** confirms what the wheels of the picker over the window show, and lets it go away */
    private static void confirmPicker(Activity activity, int buttonId) {
        // Advancing the main looper clock by one second lets delayed work posted while the picker
        // closes run before the next step.
        click(activity.getWindow().getDecorView(), buttonId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void registerLogsInThenTheProfileIsSubmitted() throws Exception {
        AccountTestSupport.reset(true);
        Register1Activity register = Robolectric.buildActivity(Register1Activity.class).setup().get();
        View root = register.getWindow().getDecorView();
        type(root, R.id.et_phone, "13700000101");
        click(root, R.id.tv_code_send);
        waitForToast("请等待短信");
        type(root, R.id.et_code, Backend.lastSmsCode("13700000101"));
        type(root, R.id.et_pwd1, "reg-pass-101");
        // Submitting both registers and logs in, so the next Intent and the session username are
        // both checked.
        click(root, R.id.btn_login);

        Intent next = nextStarted(register);
        assertEquals(InfoSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13700000101", SessionHelper.getAuthToken().getUsername());

        // The location permission is granted before the activity is built, so it is already in
        // place when the activity starts.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The profile activity is built from the Intent that registration started, so it receives
        // whatever extras that Intent carries.
        InfoSettingActivity info = Robolectric.buildActivity(InfoSettingActivity.class, next).setup().get();
        View form = info.findViewById(R.id.layout_register_info_setting);
        // Tapping the school before a city is picked is refused locally with a toast.
        click(form, R.id.et_school);
        assertEquals("请先选择城市", latestToast());

        // city from the local area data, then the campuses of that city from the server
        click(form, R.id.et_city);
        // The picker is confirmed without turning its wheels, so the value it starts on is the one
        // taken.
        confirmPicker(info, R.id.btnSubmit);
        assertEquals("北京北京市", ((EditText) form.findViewById(R.id.et_city)).getText().toString());
        // The latest dialog closing marks the end of the campus request for that city, and the
        // school picker is opened only after that.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(form, R.id.et_school);
        confirmPicker(info, R.id.btnSubmit);
        assertEquals("东城校区", ((EditText) form.findViewById(R.id.et_school)).getText().toString());
        // a city picked again drops the campus, which is picked again for it
        click(form, R.id.et_city);
        // Picking the city again empties the school field once the new campus request is done.
        confirmPicker(info, R.id.btnSubmit);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", ((EditText) form.findViewById(R.id.et_school)).getText().toString());
        click(form, R.id.et_school);
        confirmPicker(info, R.id.btnSubmit);

        type(form, R.id.et_name_parent, "吴家长");
        type(form, R.id.et_name_child, "吴小明");
        click(form, R.id.rb_female);
        // Every field except the birthday is filled, so the birthday check is the one that
        // reports.
        click(form, R.id.btn_login);
        assertEquals("请选择生日", latestToast());
        click(form, R.id.et_birthday);
        // The date picker uses tv_finish as its confirm button. Because the date depends on the
        // picker's default, only a non-empty value is checked.
        confirmPicker(info, R.id.tv_finish);
        assertFalse(((EditText) form.findViewById(R.id.et_birthday)).getText().toString().isEmpty());

        click(form, R.id.btn_login);
        waitForToast("提交成功");
        assertEquals(StuMainActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        assertEquals("吴小明", SessionHelper.getCurrentStudent().getStudentName());

        // the server keeps the profile and the new child
        AccountTestSupport.Result<UserInfoModel> saved = new AccountTestSupport.Result<>();
        // The profile is read back with the session token. The campus number checked is the one
        // Backend holds for the campus picked above.
        ApiClient.getStudentInfo(SessionHelper.getAuthToken(), saved);
        waitFor(() -> saved.done);
        ParentModel parent = saved.value.getUser();
        assertEquals("吴家长", parent.getParentName());
        assertEquals("C001", parent.getCampusNo());
        assertEquals("吴小明", saved.value.getStudents().get(0).getStudentName());
    }

    @Test
    public void aRegisteredPhoneGetsNoCodeAndWrongInputIsCaught() throws Exception {
        AccountTestSupport.reset(true);
        Register1Activity register = Robolectric.buildActivity(Register1Activity.class).setup().get();
        View root = register.getWindow().getDecorView();
        // A number that is already registered gets an error toast, and no code is sent.
        type(root, R.id.et_phone, "13800000001");
        click(root, R.id.tv_code_send);
        waitForToast("手机号已经注册");

        // A five-character password is rejected while the number is still valid. Once the number
        // is cut to seven digits, the phone message shows instead, which shows that the number is
        // checked before the password.
        type(root, R.id.et_code, "123456");
        type(root, R.id.et_pwd1, "12345");
        click(root, R.id.btn_login);
        assertEquals("请输入正确的密码", latestToast());
        type(root, R.id.et_phone, "1380000");
        click(root, R.id.btn_login);
        assertEquals("请输入手机号", latestToast());
    }

    @Test
    public void skippingTheProfileOpensTheMainScreen() throws Exception {
        AccountTestSupport.reset(true);
        // The activity is built without a registration Intent, because skipping needs nothing from
        // one.
        InfoSettingActivity info = Robolectric.buildActivity(InfoSettingActivity.class).setup().get();
        click(info.findViewById(R.id.layout_register_info_setting), R.id.btn_skip);
        // The Intent is read without waiting, which shows that skipping starts the main screen at
        // once and finishes the profile page.
        assertEquals(StuMainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, info.isFinishing());
    }
}
