/*
 * A teacher approves or rejects a student's makeup-lesson request here with text only, since bonus
 * and media are both turned off. The intent carries the class, student, course code and pass flag.
 * The pass flag chooses the title and is sent with the review, and ApprovalSubmitCallback reports
 * the result.
 */
package com.melrimex.en.ui.feedback;

import android.content.Context;
import android.content.Intent;

import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.MediaEditModel;
import com.melrimex.en.model.SnsMediaModel;
import com.app.core.prompt.MyLoadingDialog;

import java.util.List;

import org.torbevo.core.CoreUtils;

public class TcApprovalEditActivity extends BaseMediaEditActivity {
    public static Intent getStartIntent(Context context, String classNo, String studentNo, String courseCode, boolean isPass) {
        Intent intent = new Intent(context, TcApprovalEditActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("studentNo", studentNo);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("isPass", isPass);
        return intent;
    }

    @Override
    protected void submitData(MediaEditModel model, MyLoadingDialog dialog) {
        dialog.setTitle("提交中...");

        List<SnsMediaModel> medias = AppHelper.buildMediaList(model);

        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        String studentNo = CoreUtils.getStringExtra(getIntent(), "studentNo");
        String course = CoreUtils.getStringExtra(getIntent(), "courseCode");
        // When isPass is true the review is sent as an approval, and when false as a rejection.
        // The same flag makes title() show the agree or refuse heading.
        TeacherApi.reviewMakeupLesson(CoreUtils.getBooleanExtra(getIntent(), "isPass"),
                classNo, studentNo, course, model.getContent(), medias,
                new ApprovalSubmitCallback(this, dialog));
    }

    @Override
    public String title() {
        boolean isPass = CoreUtils.getBooleanExtra(getIntent(), "isPass");
        return isPass ? "同意补课" : "拒绝补课";
    }

    @Override
    public boolean supportBonus() {
        return false;
    }

    @Override
    public boolean supportMedia() {
        return false;
    }
}
