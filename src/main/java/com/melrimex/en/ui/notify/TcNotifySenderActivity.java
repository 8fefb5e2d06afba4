/*
 * Lets the user compose a notification and push it to chosen students. Two length watchers and the
 * student-picker callback each call refreshSubmitButton. That method swaps the submit button's
 * background and click listener according to whether the title, content and studentNos are all
 * non-blank. submit then reads the trimmed fields, shows a progress dialog and calls
 * TeacherApi.pushMessage; its SubmitResultCallback closes the dialog and either leaves the screen
 * or reports the error.
 */
package com.melrimex.en.ui.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;
import com.app.core.prompt.DialogManager;

import org.torbevo.core.CoreUtils;
import org.greenrobot.eventbus.EventBus;

import javax.annotation.Nullable;

public class TcNotifySenderActivity extends MyBaseActivity {

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, TcNotifySenderActivity.class);
        return intent;
    }

    TextView tv_word_count;
    private EditText et_title;
    private EditText et_content;
    private TextView btn_submit;
    /**
     * Holds the picked students as the single string from the picker's data extra. It stays null
     * until a pick, which keeps submit disabled.
     */
    String studentNos;

    @Override
    protected int getLayoutId() {
        return R.layout.tc_ac_notify_sender;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate2(View save, @Nullable Bundle data) {
        super.onCreate2(save, data);

        ActivityUtils.createTitleBar(this, "发布通知");
        ActivityUtils.setStatusBarBlue(this, false);

        // Tapping the enter_video view opens the student picker.
        findViewById(R.id.enter_video).setOnClickListener(new StudentPickClickListener(this));

        btn_submit = (TextView) id(R.id.btn_submit);
        this.tv_word_count = (TextView) id(R.id.tv_word_count);
        this.et_title = (EditText) id(R.id.et_title);
        this.et_content = (EditText) id(R.id.et_content);

        et_title.addTextChangedListener(new TitleLengthWatcher(this, et_title));
        et_content.addTextChangedListener(new ContentLengthWatcher(this, et_content));
        // The button starts disabled; only refreshSubmitButton switches it to the enabled
        // listener.
        btn_submit.setOnClickListener(new SubmitDisabledClickListener(this));
    }

    /**
     * Text is trimmed before the check, so whitespace-only input counts as blank; a title of three
     * spaces, for example, keeps the disabled background and listener.
     */
    final void refreshSubmitButton() {
        String title = et_title.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        if(CoreUtils.isNotBlank(title) && CoreUtils.isNotBlank(content) && CoreUtils.isNotBlank(studentNos)) {
            btn_submit.setBackgroundResource(R.drawable.bg_btn_feedback_enable);
            ActivityUtils.setOnClick(btn_submit, new SubmitEnabledClickListener(this));
        }else{
            btn_submit.setBackgroundResource(R.drawable.bg_btn_feedback);
            ActivityUtils.setOnClick(btn_submit, new SubmitDisabledClickListener(this));
        }
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Through the enabled listener, this runs only when all three values were non-blank at the
     * last refresh; the fields are re-read and trimmed at send time.
     */
    final void submit() {
        String title = et_title.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        String students = this.studentNos;

        // SubmitResultCallback closes this dialog on both success and failure.
        DialogManager.showProgressDialog(this);
        TeacherApi.pushMessage(title, content, students, new SubmitResultCallback(this));
    }
}
